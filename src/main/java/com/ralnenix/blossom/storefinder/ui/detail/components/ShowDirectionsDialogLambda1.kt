/*
 * Supplies the confirm button for the show-directions dialog as a composable function object,
 * drawing a tertiary OK button inside the given CatalogScope.
 */
package com.ralnenix.blossom.storefinder.ui.detail.components

import androidx.compose.runtime.Composable
import com.ralnenix.blossom.storefinder.R
import com.ralnenix.blossom.ui.components.controls.button.TertiaryButtonM
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import androidx.compose.ui.res.stringResource

class ShowDirectionsDialogLambda1(
    private val scope: CatalogScope,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A click runs onConfirm before onDismiss, so the action happens first and the dialog
        // closes afterwards; if onConfirm throws, onDismiss is skipped.
        scope.TertiaryButtonM(
            text = stringResource(R.string.shop_finder_show_map_dialog_action_ok),
            onClick = {
                onConfirm()
                onDismiss()
            },
            textStyle = Theme.typography.button.label.m.copy(color = Theme.colors.text.primary)    )
    }

}
