/*
 * Carries the download screen's arguments as one Parcelable under a single bundle key. fromBundle
 * reads back exactly what toBundle stored.
 */
package com.ralnenix.ogkit.download.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.ralnenix.ogkit.navigation.NavArgs
import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadFragmentArgs(
    val url: String,
    val title: String? = null,
    val mimetype: String? = null,
    val isExplicitDownload: Boolean = false,
) : NavArgs, Parcelable {

    companion object {
        private const val DOWNLOAD_FRAGMENT_ARGS_KEY = "downloadFragmentArgs"

        @JvmStatic
        fun fromBundle(bundle: Bundle): DownloadFragmentArgs {
            // The !! throws a NullPointerException when the bundle has no entry under that key, so
            // only bundles built by toBundle should be passed in.
            return BundleCompat.getParcelable(
                bundle,
                DOWNLOAD_FRAGMENT_ARGS_KEY,
                DownloadFragmentArgs::class.java,
            )!!
        }
    }

    override fun toBundle(): Bundle = bundleOf(Pair(DOWNLOAD_FRAGMENT_ARGS_KEY, this))
}
