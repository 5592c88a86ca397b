/*
 * Carries an optional deeplink URL for the push settings screen, storing itself as a Parcelable in
 * a Bundle under one fixed key and reading it back from there.
 */
package com.ralnenix.ogkit.push.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.ralnenix.ogkit.navigation.NavArgs
import kotlinx.parcelize.Parcelize

@Parcelize
data class PushSettingsFragmentArgs(
    val url: String? = null,
) : NavArgs, Parcelable {

    override fun toBundle(): Bundle = bundleOf("pushSettingsFragmentArgs" to this)

    companion object {
        // A missing entry under that key yields default args with a null url instead of failing.
        @JvmStatic
        fun fromBundle(bundle: Bundle): PushSettingsFragmentArgs =
            BundleCompat.getParcelable(bundle, "pushSettingsFragmentArgs", PushSettingsFragmentArgs::class.java)
                ?: PushSettingsFragmentArgs()
    }
}
