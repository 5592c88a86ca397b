/*
 * Fills the screen with a top bar and three detail rows that describe a tight, a good and a loose
 * fit. The isCup flag only chooses which string set the rows show, cup or underbust. Both sets
 * reuse the same three step02 images in the same order. The screen keeps no state of its own, and
 * it leaves the caller to close it through onClose.
 */
package com.ralnenix.blossom.brafittingguide.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ralnenix.blossom.brafittingguide.R
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@Composable
fun CatalogScope.DetailsScreen(isCup: Boolean, onClose: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The same onClose callback is passed for both close and back, so either action leaves the
        // screen in the same way.
        TopBar(this@DetailsScreen, false, onClose = onClose, onBack = onClose)

        // The flag changes only the string resources. Images and order stay the same, so tight,
        // well and loose always line up with step02_01, step02_02 and step02_03 in both branches.
        if (isCup)  // cup fitting details
        {
            DetailsElement(Theme.assets.bfg.step02_01.painter, stringResource(R.string.braFittingGuide_cup_details_header_tight), stringResource(R.string.braFittingGuide_cup_details_text_tight))
            DetailsElement(Theme.assets.bfg.step02_02.painter, stringResource(R.string.braFittingGuide_cup_details_header_well), stringResource(R.string.braFittingGuide_cup_details_text_well))
            DetailsElement(Theme.assets.bfg.step02_03.painter, stringResource(R.string.braFittingGuide_cup_details_header_loose), stringResource(R.string.braFittingGuide_cup_details_text_loose))
        } else {        // underbust fitting details
            DetailsElement(Theme.assets.bfg.step02_01.painter, stringResource(R.string.braFittingGuide_underbust_details_header_tight), stringResource(R.string.braFittingGuide_underbust_details_text_tight))
            DetailsElement(Theme.assets.bfg.step02_02.painter, stringResource(R.string.braFittingGuide_underbust_details_header_well), stringResource(R.string.braFittingGuide_underbust_details_text_well))
            DetailsElement(Theme.assets.bfg.step02_03.painter, stringResource(R.string.braFittingGuide_underbust_details_header_loose), stringResource(R.string.braFittingGuide_underbust_details_text_loose))
        }
    }
}
