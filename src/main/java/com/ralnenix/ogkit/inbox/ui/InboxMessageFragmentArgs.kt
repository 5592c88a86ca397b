/*
 * Carries the inbox message screen's arguments. toBundle stores the whole parcelable under one
 * fixed key, and fromBundle reads it back from that key.
 */
package com.ralnenix.ogkit.inbox.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.ralnenix.ogkit.navigation.NavArgs
import kotlinx.parcelize.Parcelize

@Parcelize
data class InboxMessageFragmentArgs(
    val messageId: String,
    val deepLink: String? = null,
) : NavArgs, Parcelable {

    companion object {
        private const val INBOX_MESSAGE_FRAGEMNT_ARGS_KEY = "inboxMessageFragmentArgs"

        @JvmStatic
        fun fromBundle(bundle: Bundle): InboxMessageFragmentArgs {
            // The !! throws a NullPointerException when the bundle holds nothing under this key.
            return BundleCompat.getParcelable(
                bundle,
                INBOX_MESSAGE_FRAGEMNT_ARGS_KEY,
                InboxMessageFragmentArgs::class.java,
            )!!
        }
    }

    override fun toBundle(): Bundle = bundleOf(Pair(INBOX_MESSAGE_FRAGEMNT_ARGS_KEY, this))
}
