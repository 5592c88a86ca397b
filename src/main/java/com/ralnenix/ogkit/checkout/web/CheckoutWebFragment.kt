package com.ralnenix.ogkit.checkout.web

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ralnenix.ogkit.checkout.CheckoutActivity
import com.ralnenix.ogkit.tracking.api.ClickEvent
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel

import io.ktor.websocket.UtilsKt

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CheckoutWebFragment : ComposeFragment() {

    private val args: CheckoutWebArgs by navArgs()

    private val viewModel: CheckoutWebFragmentViewModel by viewModel {
        parametersOf(
            WebFragmentViewModel.ViewModelArgs(
                url = args.url,
                referrerUrl = args.referrerUrl,
                false,
            )
        )
    }

    @Composable
    override fun Content(scope: CatalogScope) {
        UtilsKt.CheckoutContent(
            scope,
            viewModel,
            {
                // This cast throws if the fragment is hosted by any activity other than
                // CheckoutActivity.
                val activity = requireActivity() as CheckoutActivity

                activity.viewModel.let {
                    // Records whether the checkout had already succeeded when the user chose to
                    // exit, as the string "true" or "false".
                    val attributes = mapOf(
                        "confirmation" to it.isSuccessful.value.toString()
                    )
                    it.trackingDealer.trackEvent(
                        ClickEvent("checkout_buttonExit", attributes)
                    )

                    activity.showCancelDialog()
                }
            },
            {
                // activity is null once the fragment is detached, and then the back action does
                // nothing.
                activity?.onBackPressedDispatcher?.onBackPressed()
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // Collecting only while the view is STARTED keeps popBackStack from running on a
            // stopped view. A false value leaves the back stack untouched.
            viewModel._popBackStack
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { popBackStack ->
                    if (popBackStack) {
                        findNavController().popBackStack()
                    }
                }
        }
    }
}
