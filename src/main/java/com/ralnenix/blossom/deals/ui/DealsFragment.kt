/*
 * Hosts a Compose deals screen in a fragment, with a view model keyed by the campaign id from the
 * navigation arguments. The view model publishes a state stream and a one-off effect stream.
 * Content collects the state and draws one of three branches (Campaign, Error or Loading), sending
 * each user action back as a DealsContract.Event. A launched effect collects the effects in
 * parallel and turns them into clipboard writes, back navigation or toasts.
 */
package com.ralnenix.blossom.deals.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.navArgs
import com.ralnenix.blossom.deals.ui.screens.Campaign
import com.ralnenix.blossom.deals.ui.screens.LoadingScreen
import com.ralnenix.blossom.ui.components.error.ErrorScreen
import com.ralnenix.blossom.ui.components.error.ErrorType
import com.ralnenix.blossom.ui.extensions.safeFindNavController
import com.ralnenix.blossom.x_a_deal.R
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.ralnenix.ogkit.ui.compose.OGKitScaffold

class DealsFragment : ComposeFragment() {
    private val args by navArgs<DealsFragmentArgs>()

    /**
     * Koin builds the view model lazily on first access, passing args.campaignId as its parameter.
     * The fragment's navigation arguments must therefore be readable by then.
     */
    val dealsViewModel: DealsViewModel by viewModel { parametersOf(args.campaignId) }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(catalogScope: CatalogScope) = with(catalogScope) {
        val uiState by dealsViewModel.state.collectAsState()

        val clipboardManager = LocalClipboardManager.current
        val context = LocalContext.current

        // Keyed on the clipboard manager and context, so if either changes the running collection
        // is cancelled and restarted with the new values.
        LaunchedEffect(clipboardManager, context) {
            handleEffect(
                context = context,
                clipboardManager = clipboardManager,
            )
        }

        OGKitScaffold(
            topBar = {
                TopAppBar(
                    title = TopAppBarTitle.Text(stringResource(id = R.string.deals_gameScreen_navigationTitle))
                )
            }
        ) {
            // Binding uiState to a local val lets each branch smart-cast it to its subtype.
            when (val state = uiState) {
                is DealsContract.State.Campaign -> {
                    Campaign(
                        state = state,
                        onOnboardingFinished = { dealsViewModel.onEvent(DealsContract.Event.FinishOnboarding) },
                        onGameFinished = { dealsViewModel.onEvent(DealsContract.Event.FinishGame) },
                        onDealSelected = { dealsViewModel.onEvent(DealsContract.Event.DealSelected(it)) },
                        onLegalClick = { deal, _ -> dealsViewModel.onEvent(DealsContract.Event.LegalClick(deal)) },
                        onLegalClose = {
                            dealsViewModel.onEvent(DealsContract.Event.LegalClose)
                        },
                        onLegalLink = { link ->
                            dealsViewModel.onEvent(DealsContract.Event.LegalLink(link))
                        },
                        onCopyCode = { code ->
                            dealsViewModel.onEvent(DealsContract.Event.CopyToClipboard(code))
                        },
                        onSwipe = {
                            dealsViewModel.onEvent(DealsContract.Event.Swipe)
                        }
                    )
                }

                is DealsContract.State.Error -> {
                    // Retry only sends Refresh; the screen changes once the view model emits a new
                    // state.
                    ErrorScreen(
                        ErrorType.GENERIC,
                        onRetryClick = {
                            dealsViewModel.onEvent(DealsContract.Event.Refresh)
                        }
                    )
                }

                is DealsContract.State.Loading -> LoadingScreen()
            }
        }
    }

    private suspend fun handleEffect(
        context: Context,
        clipboardManager: ClipboardManager,
    ) {
        // collect suspends for as long as the LaunchedEffect runs, so this function ends only by
        // cancellation and never returns normally.
        dealsViewModel.effect.collect { effect ->
            when (effect) {
                is DealsContract.Effect.CopyToClipboard -> clipboardManager.setText(
                    AnnotatedString(
                        effect.code
                    )
                )

                // Because of the safe call, NavigateBack does nothing when no nav controller is
                // found.
                DealsContract.Effect.NavigateBack -> safeFindNavController()?.popBackStack()

                is DealsContract.Effect.ShowToast -> Toast.makeText(
                    context,
                    effect.code,
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}
