/*
 * Carries the checkout URL and optional referrer to CheckoutWebFragment by storing the whole
 * object as a Parcelable in a Bundle under one key, which toBundle and fromBundle must share.
 */
package com.ralnenix.ogkit.checkout.web

import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

import com.ralnenix.ogkit.navigation.NavArgs

import kotlinx.parcelize.Parcelize

/**
 * Data class passed to [CheckoutWebFragment].
 * Uses @Parcelize to wrap the data and pass it as @Parcelable.
 */
@Parcelize
data class CheckoutWebArgs(
    val url: String,
    val referrerUrl: String? = null,
) : NavArgs, Parcelable {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutWebArgs {
            // A bundle without that key fails with IllegalStateException instead of yielding empty
            // arguments.
            val parcelable = BundleCompat.getParcelable(bundle, "checkoutFragmentArgs", CheckoutWebArgs::class.java)
                ?: throw IllegalStateException("NavArgs are not present")
            return parcelable as CheckoutWebArgs
        }
    }

    override fun toBundle(): Bundle = bundleOf("checkoutFragmentArgs" to this)
}
