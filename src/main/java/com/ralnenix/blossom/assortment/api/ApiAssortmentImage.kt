/*
 * Holds an image reference that kotlinx.serialization can decode and that Android can pass through
 * a Parcel. The parcel layout is url, then imageName, then an int flag, then the style written
 * inline when the flag is 1. The private constructor reads back in that same order, so both sides
 * must change together.
 */
package com.ralnenix.blossom.assortment.api

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class ApiAssortmentImage(
    val url: String? = null,
    val imageName: String? = null,
    val style: ApiAssortmentImageStyle? = null
) : Parcelable {
    /**
     * A flag of 0 gives a null style. Any other value makes the style read its own string from
     * this same parcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ApiAssortmentImageStyle.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(imageName)
        // A leading int flags whether the optional style follows
        style?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApiAssortmentImage> {
            override fun createFromParcel(parcel: Parcel?): ApiAssortmentImage {
                return ApiAssortmentImage(parcel!!)
            }

            override fun newArray(size: Int): Array<ApiAssortmentImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
