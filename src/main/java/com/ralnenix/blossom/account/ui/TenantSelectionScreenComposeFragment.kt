/*
 * Hosts the shared tenant selection screen and supplies its top bar title and country-change
 * disclaimer. Opening the screen records a country-screen view. The fragment's only link to
 * TenantSelectionFragmentViewModel is the Koin viewModel delegate.
 */
package com.ralnenix.blossom.account.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.account.R
import com.ralnenix.blossom.tracking.composable.TrackEvent
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.tenantselection.Disclaimer
import com.ralnenix.ogkit.tenantselection.TenantSelectionScreen
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.OGKitTopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import org.koin.androidx.viewmodel.ext.android.viewModel

class TenantSelectionScreenComposeFragment : ComposeFragment() {

    /**
     * The delegate is lazy, so the view model and its base URL observation only start when Content
     * first reads this property.
     */
    private val viewModel: TenantSelectionFragmentViewModel by viewModel()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(interactionScope: CatalogScope) {
        TrackEvent(View.Screen.CountryScreen)
        // Accessed so the view model is created and reacts to tenant changes
        viewModel
        // The top bar is built in the fragment's CatalogScope, so it uses the same interaction
        // scope that the fragment receives.
        TenantSelectionScreen(
            topAppBar = {
                interactionScope.OGKitTopAppBar(
                    title = TopAppBarTitle.Text(stringResource(R.string.countrychange_screen_title)),
                )
            },
            disclaimer = Disclaimer(
                disclaimerStringResId = R.string.countrychange_disclaimer,
                textStyle = Theme.typography.copy.s,
            ),
        )
    }
}
