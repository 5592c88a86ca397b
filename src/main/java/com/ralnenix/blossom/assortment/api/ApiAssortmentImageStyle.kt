/*
 * Holds an image style whose one field maps to the JSON key "class", so the Kotlin keyword isn't
 * needed as a property name. Its parcel layout is a single string. A parent writes it inline after
 * its own flag, so this layout must match what the private constructor reads.
 */
package com.ralnenix.blossom.assortment.api

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiAssortmentImageStyle(
    @SerialName("class") val styleClass: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flag is written here. A null styleClass round-trips as null through
        // writeString and readString.
        parcel.writeString(styleClass)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApiAssortmentImageStyle> {
            override fun createFromParcel(parcel: Parcel?): ApiAssortmentImageStyle {
                return ApiAssortmentImageStyle(parcel!!)
            }

            override fun newArray(size: Int): Array<ApiAssortmentImageStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
