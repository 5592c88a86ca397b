/*
 * Supplies the cancel button for the show-directions dialog as a composable function object,
 * drawing a tertiary button inside the given CatalogScope.
 */
package com.ralnenix.blossom.storefinder.ui.detail.components

import androidx.compose.runtime.Composable
import com.ralnenix.blossom.storefinder.R
import com.ralnenix.blossom.ui.components.controls.button.TertiaryButtonM
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import androidx.compose.ui.res.stringResource

class ShowDirectionsDialogLambda2(
    private val scope: CatalogScope,
    private val onDismiss: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // onClick is onDismiss itself, so cancelling only closes the dialog and triggers no
        // confirm action; the text color matches the confirm button's.
        scope.TertiaryButtonM(
            text = stringResource(R.string.shop_finder_show_map_dialog_cancel),
            onClick = onDismiss,
            textStyle = Theme.typography.button.label.m.copy(color = Theme.colors.text.primary)
        )
    }

}
