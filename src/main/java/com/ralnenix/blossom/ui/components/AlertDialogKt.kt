/*
 * Provides themed dialog pieces: a Material 3 alert dialog wrapper and a full-screen dimming
 * scrim. The wrapper places plain strings as the confirm, optional dismiss and body text, styles
 * each from Theme, and always shows the same fixed title. Neither button hides the dialog; each
 * only invokes its callback, so the caller controls visibility. The scrim stands alone and centers
 * whatever it wraps over a solid overlay.
 */
package com.ralnenix.blossom.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    text:String,
    confirmButton:String,
    dismissButton:String?,
    onConfirmButtonClick:() -> Unit,
) = AlertDialog(
    onDismissRequest = onDismissRequest,
    confirmButton = {
        Text(
            modifier = Modifier.clickable { onConfirmButtonClick() },
            text = confirmButton,
            style = Theme.typography.button.label.m,
            color = Theme.colors.text.primary
        )
    },
    dismissButton = {
        if (dismissButton != null) {
            // The dismiss button reuses onDismissRequest, so tapping it acts like tapping outside
            // or pressing back; the end padding spaces it from the confirm button.
            Text(
                modifier = Modifier
                    .clickable { onDismissRequest() }
                    .padding(end = 8.dp),
                text = dismissButton,
                style = Theme.typography.button.label.m,
                color = Theme.colors.text.primary
            )
        }
    },
    title = {
        Text(
            "Airship Channel ID",
            style = Theme.typography.headline.XL,
            color = Theme.colors.text.onLight
        )
    },
    text = {
        Text(
            text = text,
            style = Theme.typography.copy.m.regular,
            color = Theme.colors.text.black60
        )
    },
    containerColor = Theme.colors.background.background0,
    textContentColor = Theme.colors.text.black60
)

@Composable
fun DialogScrim(content:@Composable () -> Unit) {
    // Fills all available space so the overlay covers everything behind the centered content.
    Box(
        Modifier
            .fillMaxSize()
            .background(Theme.colors.overlay.solid60, shape = RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
