/*
 * Carries the campaign id between screens as a Parcelable stored in a Bundle under one fixed key.
 */
package com.ralnenix.blossom.deals.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.ralnenix.ogkit.navigation.NavArgs
import kotlinx.parcelize.Parcelize

/**
 * Arguments for [DealsFragment].
 *
 * @property [campaignId] an id of the [com.ralnenix.appkit.deals.model.Campaign] to display.
 */
@Parcelize
data class DealsFragmentArgs(
    val campaignId: String
) : NavArgs, Parcelable {

    companion object {
        private const val KEY = "DealsFragmentArgs"

        /**
         * Throws IllegalStateException when the bundle holds no DealsFragmentArgs under that key,
         * so it only reads bundles built by toBundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DealsFragmentArgs =
            checkNotNull(BundleCompat.getParcelable(bundle, KEY, DealsFragmentArgs::class.java)) {
                "NavArgs are not present"
            }
    }

    override fun toBundle(): Bundle = bundleOf(KEY to this)
}
