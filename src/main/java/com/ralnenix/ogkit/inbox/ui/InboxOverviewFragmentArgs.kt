/*
 * Packs the inbox overview screen's optional deep-link string into navigation arguments, storing
 * the whole object as a Parcelable under one bundle key. toBundle and fromBundle must use the same
 * key string. The parcel holds only the deepLink string, so writeToParcel and createFromParcel
 * must write and read it in the same order.
 */
package com.ralnenix.ogkit.inbox.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

import com.ralnenix.ogkit.navigation.NavArgs

data class InboxOverviewFragmentArgs(val deepLink: String? = null) : NavArgs, Parcelable {

    override fun toBundle(): Bundle {
        return bundleOf("inboxOverviewFragmentArgs" to this)
    }

    companion object {

        @JvmField
        val CREATOR = object :
            Parcelable.Creator<InboxOverviewFragmentArgs> {
            override fun createFromParcel(parcel: Parcel) =
                InboxOverviewFragmentArgs(
                    parcel.readString()
                )
            override fun newArray(size: Int) =
                arrayOfNulls<InboxOverviewFragmentArgs?>(size)
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): InboxOverviewFragmentArgs {
            // Throws if the bundle has no entry under this key, so only bundles built by toBundle
            // should be passed in.
            return BundleCompat.getParcelable(bundle, "inboxOverviewFragmentArgs", InboxOverviewFragmentArgs::class.java)!!
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null deepLink is written as a null string and comes back as null from
        // createFromParcel.
        dest.writeString(deepLink)
    }

    override fun describeContents() = 0
}
