/*
 * Builds a navigation graph with a single destination inside a plain fragment container, so each
 * checkout page is another instance of the same web fragment pushed onto the back stack. The view
 * model drives the activity: its navigation events push a page, hand a URL back to the view model,
 * or open a custom tab, and its close events finish the activity. Back pops a page, and on the
 * first page it shows the cancel dialog, whose answer is tracked through the view model.
 */
package com.ralnenix.ogkit.checkout

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.ralnenix.ogkit.base.BaseActivity
import com.ralnenix.ogkit.checkout.web.CheckoutWebArgs
import com.ralnenix.ogkit.checkout.web.CheckoutWebFragment
import es.bonprix.bonprix.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the checkout pages, opened with [CheckoutWebArgs] in its extras; each page is a
 * [CheckoutWebFragment].
 */
class CheckoutActivity : BaseActivity() {

    internal val viewModel: CheckoutActivityViewModel by viewModel()

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.checkout })

        // After recreation, the fragment manager has already restored the host, so it is reused.
        // Only on first creation is a new host added, with commitNow so that its navController can
        // be read on the next line.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.checkout) as? NavHostFragment
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.checkout, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        navController = navHostFragment.navController
        // The extras hold the CheckoutWebArgs of the first page.
        navController.setGraph(
            navController.createGraph(startDestination = R.id.checkout) {
                // The start destination and the page destination share one id, so each
                // navigate(R.id.checkout, …) below pushes a new copy of the web fragment with new
                // arguments.
                fragment<CheckoutWebFragment>(R.id.checkout)
            },
            intent.extras,
        )

        // Back goes to the previous checkout page; on the first page it asks before leaving.
        onBackPressedDispatcher.addCallback(this) {
            if (navController.previousBackStackEntry != null) {
                navController.popBackStack()
            } else {
                showCancelDialog()
            }
        }

        // Collection pauses below STARTED. The null branch covers an event whose content has
        // already been taken, so an event seen again after a restart does nothing.
        lifecycleScope.launch {
            viewModel.navigationEvents
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    when (val navigation = event.getContentOrNullIfEventHasBeenHandled()) {
                        is CheckoutNavigationWebView -> navController.navigate(
                            R.id.checkout,
                            CheckoutWebArgs(navigation.uri.toString(), navigation.referrer?.toString()).toBundle(),
                        )
                        // After a success the view model closes the checkout itself.
                        is CheckoutNavigationClose -> if (!viewModel.isSuccessful.value) {
                            // The parameter keys and values are converted to strings before they
                            // are handed over, and isBaseUrl is passed as popupReplaceAllHistory.
                            viewModel.handleUrlLink(
                                url = navigation.uri,
                                referrer = navigation.referrer,
                                popupReplaceAllHistory = navigation.isBaseUrl,
                                internalExtras = navigation.parameter.entries
                                    .associate { it.key.toString() to it.value.toString() },
                            )
                        }
                        is CheckoutNavigation.CustomTab ->
                            CustomTabsIntent.Builder().build().launchUrl(this@CheckoutActivity, navigation.uri)
                        null -> Unit
                    }
                }
        }
        // This needs a second coroutine because the collect above never returns. finish runs only
        // for an event whose content has not been taken yet.
        lifecycleScope.launch {
            viewModel.closeCheckout
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { if (it.getContentOrNullIfEventHasBeenHandled() != null) finish() }
        }
    }

    /**
     * Asks whether to leave the checkout; a confirmed exit closes it.
     */
    fun showCancelDialog() {
        // Choosing cancel only tracks false, and the checkout stays open.
        AlertDialog.Builder(this)
            .setMessage(R.string.checkout_exitDialog_message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                viewModel.trackCloseDialogButton(true)
                finish()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                viewModel.trackCloseDialogButton(false)
            }
            .show()
    }
}
