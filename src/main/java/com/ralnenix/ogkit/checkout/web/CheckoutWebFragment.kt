/*
 * Shows the checkout page in a WebView under a top app bar, inside a fragment whose view model is
 * built from the navigation arguments. The close icon records an exit click, together with whether
 * the checkout has succeeded, and asks the hosting CheckoutActivity for its cancel dialog.
 * Pop-back-stack events from the view model remove the fragment from the navigation back stack
 * while its view is started.
 */
package com.ralnenix.ogkit.checkout.web

import android.os.Bundle
import android.view.View

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ralnenix.ogkit.checkout.CheckoutActivity
import com.ralnenix.ogkit.tracking.api.ClickEvent
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarNavigationIcon
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.catalog.elements.appbar.fromString
import com.ralnenix.ogkit.ui.compose.OGKitScaffold
import com.ralnenix.ogkit.ui.loading.LoadingHandling
import com.ralnenix.ogkit.ui.resilience.LayeredErrorHandling
import com.ralnenix.ogkit.ui.theme.LocalOGAssets
import com.ralnenix.ogkit.web.ui.OGKitWebView
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel

import es.bonprix.bonprix.R

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CheckoutWebFragment : ComposeFragment() {

    /**
     * Read lazily from the fragment's arguments on first access through
     * CheckoutWebArgs.fromBundle, which throws if the bundle lacks the args key.
     */
    private val args: CheckoutWebArgs by navArgs()

    /**
     * Koin creates the view model with the checkout URL and referrer from args, so args must be
     * readable when the view model is first accessed.
     */
    private val viewModel: CheckoutWebFragmentViewModel by viewModel {
        parametersOf(
            WebFragmentViewModel.ViewModelArgs(
                url = args.url,
                referer = args.referrerUrl,
                false,
            )
        )
    }

    @Composable
    override fun Content(catalogScope: CatalogScope) {
        catalogScope.CheckoutContent(
            viewModel,
            {
                // The cast requires the fragment to be hosted by CheckoutActivity, whose view
                // model holds the success state and the tracking dealer.
                val activity = requireActivity() as CheckoutActivity

                activity.viewModel.let {
                    // isSuccessful is read at tap time and sent as the text true or false.
                    val attributes = mapOf(
                        "confirmation" to it.isSuccessful.value.toString()
                    )
                    it.trackingDealer.trackEvent(
                        ClickEvent("checkout_buttonExit", attributes)
                    )

                    // The exit click is tracked before the dialog appears, so it is recorded
                    // whatever the user then chooses.
                    activity.showCancelDialog()
                }
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // Collecting only while the view is STARTED keeps popBackStack from running on a
            // stopped view. An event that has been handled leaves the back stack untouched.
            viewModel._popBackStack
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { popBackStack ->
                    if (popBackStack.getContentOrNullIfEventHasBeenHandled() != null) {
                        findNavController().popBackStack()
                    }
                }
        }
    }
}

/**
 * The checkout page under a top app bar with the checkout title and a close icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogScope.CheckoutContent(
    viewModel: CheckoutWebFragmentViewModel,
    onClose: () -> Unit,
) {
    OGKitScaffold(
        topBar = {
            TopAppBar(
                title = TopAppBarTitle.fromString(stringResource(R.string.checkout_title)),
                navigationIcon = {
                    TopAppBarNavigationIcon(
                        icon = LocalOGAssets.current.icons.close.painter,
                        onClick = onClose,
                    )
                },
            )
        },
    ) {
        // collectAsState recomposes this block whenever the loading state changes, and a retry
        // from the error layer reloads through the same view model that drives the web view.
        LoadingHandling(viewModel.loadingState.collectAsState().value) { either ->
            LayeredErrorHandling(
                error = either,
                onRetry = { viewModel.reload() },
            ) {
                OGKitWebView(viewModel = viewModel)
            }
        }
    }
}
