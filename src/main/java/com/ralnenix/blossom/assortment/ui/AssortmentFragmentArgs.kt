/*
 * Carries the screen's one optional argument, storedEntryKey, across navigation. toBundle stores
 * the whole object under KEY as a Parcelable, and fromBundle reads it back through the parcel
 * methods below.
 */
package com.ralnenix.blossom.assortment.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

import com.ralnenix.ogkit.navigation.NavArgs

data class AssortmentFragmentArgs(
    val storedEntryKey: String? = null,
) : NavArgs, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only storedEntryKey is written, and createFromParcel reads it back in the same position.
        // A null key comes back as null.
        dest.writeString(storedEntryKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toBundle(): Bundle {
        return bundleOf(KEY to this)
    }

    class Creator : Parcelable.Creator<AssortmentFragmentArgs> {
        override fun createFromParcel(parcel: Parcel): AssortmentFragmentArgs {
            return AssortmentFragmentArgs(
                storedEntryKey = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<AssortmentFragmentArgs?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android looks up a Parcelable's creator through a static CREATOR field, so JvmField is
         * needed.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<AssortmentFragmentArgs> = Creator()

        private const val KEY = "AssortmentFragmentArgs"

        @JvmStatic
        fun fromBundle(bundle: Bundle): AssortmentFragmentArgs {
            // A bundle without KEY gives null here and raises the exception.
            return BundleCompat.getParcelable(
                bundle,
                KEY,
                AssortmentFragmentArgs::class.java,
            ) ?: throw IllegalStateException("NavArgs are not present")
        }
    }
}
