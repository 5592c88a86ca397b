package com.ralnenix.ogkit.web.webview

import android.os.Bundle
import androidx.compose.runtime.MutableState

/**
 * Has no suspending calls and changes neither argument.
 */
internal suspend fun webViewSavedBundleEffect(
    viewModel: OGKitWebViewViewModel,
    savedBundle: MutableState<Bundle?>,
) {
    // The saved bundle is only read here; nothing is done with it.
    savedBundle.value
}
