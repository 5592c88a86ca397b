/*
 * Shows a static explanation screen for a fitting result: a top bar, a title, an intro line and
 * three numbered points on cup, strap and underbust. It draws everything from string resources and
 * theme values and keeps no state, so closing is the only action, and it goes back to the caller
 * through onClose.
 */
package com.ralnenix.blossom.brafittingguide.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.brafittingguide.R
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope


/**
 * Declared on CatalogScope so the scope can be handed to TopBar. The column fills the screen and
 * stacks its children from the top-left in the order written.
 */
@Composable
fun CatalogScope.ResultDetailsScreen(onClose: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // onClose is passed for both callback arguments, so either one closes the screen the same
        // way.
        TopBar(this@ResultDetailsScreen, false, onClose, onClose)
        Text(
            text = stringResource(id = R.string.braFittingGuide_result_details_title),
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
            style = Theme.typography.title.s,
            color = Theme.colors.text.onLight
        )
        Text(
            text = stringResource(id = R.string.braFittingGuide_result_details_header),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            style = Theme.typography.copy.m.regular,
            color = Theme.colors.text.onLight
        )
        // The labels are fixed strings typed in by hand. Adding or reordering points means
        // renumbering them here.
        ResultDetailsElement(
            label = "1",
            text = stringResource(id = R.string.braFittingGuide_result_details_cup)
        )
        ResultDetailsElement(
            label = "2",
            text = stringResource(id = R.string.braFittingGuide_result_details_strap)
        )
        ResultDetailsElement(
            label = "3",
            text = stringResource(id = R.string.braFittingGuide_result_details_underbust)
        )
    }
}
