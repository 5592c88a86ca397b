/*
 * Shows a full-screen dialog with the push channel id and a button that copies it to the
 * clipboard. The id comes from the injected push provider's pushId flow and is collected as
 * Compose state, so the text follows any new value while the dialog is open. Dismissing closes the
 * hosting dialog. Confirming puts the id on the clipboard as a plain-text clip, then shows a short
 * toast. The toast shows even when no clipboard manager is obtained.
 */
package com.ralnenix.blossom.airship.channeliddialog

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.ralnenix.blossom.airship.AirshipPushProvider
import com.ralnenix.blossom.airship.R
import com.ralnenix.blossom.ui.components.AlertDialog
import com.ralnenix.blossom.ui.components.DialogScrim
import com.ralnenix.ogkit.ui.ComposeDialogFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import org.koin.compose.koinInject

class ChannelIdDialogFragment : ComposeDialogFragment() {
    override val dialogType = DialogType.Fullscreen

    @Composable
    override fun Content(scope: CatalogScope, visible: Boolean, paddingValues: PaddingValues) {
        // The provider is resolved from the Koin container during composition instead of through
        // the fragment's constructor.
        val pushProvider = koinInject<AirshipPushProvider>()

        // collectAsState starts from the StateFlow's current value, so the first frame already has
        // an id to show.
        val channelId by pushProvider.pushId.collectAsState()

        DialogScrim {

            // The unnamed null is matched by position to the parameter after confirmButton, so it
            // must stay in that slot. The safe cast to ClipboardManager skips copying when the
            // service is unavailable.
            AlertDialog(
                onDismissRequest = {
                    dialog?.dismiss()
                },
                text = channelId,
                confirmButton = stringResource(id = R.string.settings_action_copy),
                null,
                onConfirmButtonClick = {
                    val myClip =
                        ClipData.newPlainText(
                            "text",
                            channelId
                        )
                    (context?.getSystemService(Activity.CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(
                        myClip
                    )
                    Toast.makeText(
                        context,
                        R.string.airship_channelid_toast_copied,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        }
    }
}
