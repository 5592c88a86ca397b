package com.ralnenix.ogkit.ui.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

/**
 * The view of a full screen dialog; it draws [content], which starts empty.
 */
class FullScreenDialogContent(context: Context) : AbstractComposeView(context) {
    // Every assignment counts as a change, so setting the same content again recomposes.
    var content: @Composable () -> Unit by mutableStateOf({}, neverEqualPolicy())

    @Composable
    override fun Content() {
        content()
    }
}
