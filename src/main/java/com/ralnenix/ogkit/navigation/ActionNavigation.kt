/*
 * Pairs a URL with a callback as a parcelable custom navigation. The callback crosses the parcel
 * by Java serialization, so it must be Serializable. Equality and hashing use both the URL and the
 * callback object.
 */
package com.ralnenix.ogkit.navigation

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class ActionNavigation(
    val url: String,
    val action: () -> Unit,
) : Navigation.Custom() {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionNavigation) return false

        if (url != other.url) return false
        // Function objects compare with their own equals, so two separately created lambdas may
        // differ even with the same body.
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // The action must implement Serializable or this cast throws ClassCastException.
        dest.writeSerializable(action as Serializable)
    }

    override fun toString(): String =
        "ActionNavigation(" +
            "url=$url, " +
            "action=$action)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionNavigation> = object : Parcelable.Creator<ActionNavigation> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ActionNavigation =
                ActionNavigation(parcel.readString()!!, parcel.readSerializable() as () -> Unit)

            override fun newArray(size: Int): Array<ActionNavigation?> = arrayOfNulls(size)
        }
    }
}
