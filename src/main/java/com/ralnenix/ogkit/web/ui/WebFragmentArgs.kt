/*
 * Carries a web screen's URL, an optional referrer, a search-hiding flag and an optional reload
 * flag between screens. toBundle stores the whole object as one Parcelable under the
 * "webFragmentArgs" key. writeToParcel and CREATOR handle the four fields in the same fixed order.
 * fromBundle reads the object back, then takes hideSearch from a separate "hideSearch" entry.
 */
package com.ralnenix.ogkit.web.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

import com.ralnenix.ogkit.navigation.NavArgs

data class WebFragmentArgs(
    val url: String,
    val referrerUrl: String? = null,
    val hideSearch: Boolean = false,
    val shouldReloadPage: Boolean? = null,
) : NavArgs, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebFragmentArgs> =
            object : Parcelable.Creator<WebFragmentArgs> {
                // Reads must follow writeToParcel's order: url, referrer, hideSearch as an int,
                // then the reload flag as a boxed value. url is asserted non-null, so a null
                // string throws.
                override fun createFromParcel(parcel: Parcel): WebFragmentArgs =
                    WebFragmentArgs(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                    )

                override fun newArray(size: Int): Array<WebFragmentArgs?> = arrayOfNulls(size)
            }

        /**
         * Throws IllegalStateException when the key is absent. If the bundle has no "hideSearch"
         * entry, the result's hideSearch is false even when the parceled object held true.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebFragmentArgs =
            BundleCompat.getParcelable(bundle, "webFragmentArgs", WebFragmentArgs::class.java)?.copy(
                hideSearch = bundle.getBoolean("hideSearch", false)
            ) ?: throw IllegalStateException("WebFragmentArgs are not present")
    }

    override fun describeContents(): Int = 0

    override fun toBundle(): Bundle = bundleOf("webFragmentArgs" to this)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(referrerUrl)
        parcel.writeInt(if (hideSearch) 1 else 0)
        // writeValue keeps null apart from false, so an unset shouldReloadPage reads back as null.
        parcel.writeValue(shouldReloadPage)
    }
}
