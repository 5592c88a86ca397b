package com.ralnenix.blossom.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.room.TrackEvent
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.account.R
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.tenantselection.Disclaimer
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.OGKitTopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import io.ktor.util.TenantSelectionScreen
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the tenant selection screen and tracks it as the country screen. Its view model resets
 * navigation and recreates the activity when the base URL changes.
 */
class TenantSelectionScreenComposeFragment : ComposeFragment() {

    /**
     * Koin creates this lazily, so nothing is constructed until first access.
     */
    private val viewModel: TenantSelectionFragmentViewModel by viewModel()

    @Composable
    override fun Content(interactionScope: CatalogScope) {
        TrackEvent(View.Screen.CountryScreen)
        // Accessed so the view model is created and reacts to tenant changes
        viewModel
        TenantSelectionScreen(
            null,
            topAppBar = {
                interactionScope.OGKitTopAppBar(
                    title = TopAppBarTitle.fromString(stringResource(R.string.countrychange_screen_title)),
                )
            },
            disclaimer = Disclaimer(
                disclaimerStringResId = R.string.countrychange_disclaimer,
                textStyle = Theme.typography.copy.s,
            ),
        )
    }
}
