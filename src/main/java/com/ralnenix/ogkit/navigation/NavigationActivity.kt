/*
 * Routes navigation instructions to their targets: external links open in a custom tab or a
 * browser, tenant changes open a confirmation dialog, AR requests start a viewer app, and
 * composite or action instructions run in place. Links arrive in two ways: in onCreate from the
 * launch intent, and later through a new-intent listener that first sorts each ACTION_VIEW intent
 * into trusted, untrusted or none. Trusted links go to the view model. The view model's
 * navigationEvents flow is collected from onStart into handleNavigation, while the activity is at
 * least STARTED. Subclasses must build their views in createLayout, which onCreate calls before
 * any link is read.
 */
package com.ralnenix.ogkit.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.ralnenix.ogkit.base.BaseActivity
import com.ralnenix.ogkit.base.tenant.getTenants
import com.ralnenix.ogkit.tracking.api.OpenExternalEvent
import com.ralnenix.ogkit.tracking.api.ViewEvent
import es.bonprix.bonprix.R
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

/**
 * Provides navigation abilities for activities
 */
public abstract class NavigationActivity : BaseActivity() {

    /**
     * The view model is fetched through getViewModel on first access. LazyThreadSafetyMode.NONE
     * skips locking, so it is created on whichever thread reads it first.
     */
    val viewModel: NavigationViewModel by lazy(LazyThreadSafetyMode.NONE, ::navigationViewModel)

    private fun navigationViewModel(): NavigationViewModel = getViewModel()

    /**
     * Holds the collector launched in onStart so that a later onStart can cancel it first, leaving
     * at most one collector of navigationEvents.
     */
    private var navigationJob: Job? = null

    /**
     * Instantiate all layout involved stuff
     */
    @CallSuper
    abstract fun createLayout()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is built before the launch intent's link reaches the view model.
        createLayout()
        intent.data?.let {
            viewModel.onAppLinkFound(it, intent.extras?.getString("referrer"))
            // Clears the link from this intent so later reads of intent.data in this instance no
            // longer see it.
            intent.data = null
        }

        // Handles intents delivered to the running activity. Only ACTION_VIEW is considered, and
        // any other action is ignored.
        addOnNewIntentListener { intent: Intent? ->
            intent?.let {
                if (intent.action == Intent.ACTION_VIEW) {
                    val safeIntentFactory = DeepLinkHandlerSafeIntentFactory(lazy { false })
                    val safeIntentState = safeIntentFactory.createSafeIntentState(it)
                    when (val safeIntent = safeIntentState.getSafeIntent(this)) {
                        is DeepLinkHandlerSafeIntentState.Untrusted -> {
                            // An untrusted intent is not given to the view model. Its own URI is
                            // instead opened externally with both flags false.
                            intent.data?.let { uri ->
                                handleNavigation(ExternalNavigation(uri, false, false))
                            }
                        }
                        is DeepLinkHandlerSafeIntentState.NoIntent -> {}
                        is DeepLinkHandlerSafeIntentState.Trusted -> {
                            // The URI comes from the checked intent, but the referrer extra is
                            // read from the incoming one.
                            viewModel.onAppLinkFound(safeIntent.intent.data!!, intent.extras?.getString("referrer"))
                            intent.setData(null)
                        }
                    }
                }
            }
        }
    }

    final override fun onStart() {
        super.onStart()
        // Cancelling first keeps two collectors from handling the same event twice after a stop
        // and start.
        navigationJob?.cancel()
        navigationJob = lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED, so no dialog or activity is
            // launched while the activity is stopped.
            viewModel.navigationEvents
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect(::handleNavigation)
        }
    }

    /**
     * Processes the [navigation] instruction for this activity
     */
    @CallSuper
    open fun handleNavigation(navigation: Navigation) {
        when (navigation) {
            is ExternalNavigation -> {
                // Both branches log the tracking event before launching, so the event is recorded
                // even when no app can open the link.
                when (navigation.openInCustomTab) {
                    true -> {
                        try {
                            viewModel.trackingDealer.trackEvent(OpenExternalEvent.CustomTab(navigation.uri))

                            val customTabsIntent = CustomTabsIntent.Builder().build()
                            customTabsIntent.launchUrl(this, navigation.uri)
                        } catch (e: ActivityNotFoundException) {
                            Timber.i(e, "No activity found for url: ${navigation.uri}")
                            Toast.makeText(this, R.string.navigation_toastNoSupportedAppForLinkFound_android, Toast.LENGTH_SHORT).show()
                        }
                    }

                    false -> {
                        viewModel.trackingDealer.trackEvent(OpenExternalEvent.Browser(navigation.uri))

                        // Tries the default browser first with an explicit package, and returns at
                        // once if that starts.
                        val defaultBrowserPackageName: String? = resolveDefaultBrowserPackageName()

                        if (defaultBrowserPackageName != null) {
                            val intent = Intent(Intent.ACTION_VIEW, navigation.uri)
                            intent.setPackage(defaultBrowserPackageName)
                            try {
                                startActivity(intent)
                                return
                            } catch (e: ActivityNotFoundException) {
                                // continue trying below
                            }
                        }

                        // Fallback in case the default browser could not be resolved or startActivity() fails unexpectedly
                        val browserIntent: Intent =
                            Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
                                .setData(navigation.uri)
                        // Second attempt: a selector for the app-browser category carrying the
                        // target URI.
                        try {
                            startActivity(browserIntent)
                        } catch (e1: ActivityNotFoundException) {
                            // Third attempt: the selector is a generic browsable http intent, used
                            // only to pick the handling app, and the intent actually delivered
                            // carries the real URI. If this also fails, the user gets a toast.
                            try {
                                val browsableCategory = "android.intent.category.BROWSABLE"
                                val genericBrowserIntent = Intent()
                                    .setAction(Intent.ACTION_VIEW)
                                    .addCategory(browsableCategory)
                                    .setData(Uri.fromParts("http", "", null))
                                val specificUrlIntent = Intent()
                                    .setAction(Intent.ACTION_VIEW)
                                    .addCategory(browsableCategory)
                                    .setData(navigation.uri)
                                specificUrlIntent.selector = genericBrowserIntent
                                startActivity(specificUrlIntent)
                            } catch (e2: ActivityNotFoundException) {
                                Timber.e(e2, "No activity found for url: ${navigation.uri}")
                                Toast.makeText(
                                    this,
                                    R.string.navigation_toastNoSupportedAppForLinkFound_android,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }

            is TenantChangeNavigation -> {
                // The target tenant is looked up by identifier. If none matches, nothing is
                // tracked and no dialog appears.
                val targetTenant = viewModel.tenantsProvider.getTenants()
                    .firstOrNull { tenant -> tenant.identifier == navigation.targetTenantId }
                val tenantChangeData = if (targetTenant != null) {
                    // The type is "appLink" only when the URI equals the view model's appLinkUri,
                    // and "internal" otherwise.
                    viewModel.trackingDealer.trackEvent(
                        ViewEvent(
                            "countrychange_dialog",
                            mapOf(
                                "appLinkUrl" to navigation.uri.toString(),
                                "type" to if (navigation.uri == viewModel.appLinkUri) "appLink" else "internal"
                            )
                        )
                    )
                    TenantChangeData(
                        navigation.targetTenantId,
                        targetTenant.displayName,
                        viewModel.tenantRepository.tenant.displayName,
                        navigation.uri,
                        navigation.referrerUri
                    )
                } else {
                    null
                }
                if (tenantChangeData != null) {
                    // Each button gets its own listener with a different kind, and all three share
                    // the same tenantChangeData. The message lists the current tenant's name
                    // first, then the target's.
                    AlertDialog.Builder(this)
                        .setTitle(getText(R.string.countrychange_dialog_title))
                        .setMessage(
                            getString(
                                R.string.countrychange_dialog_message,
                                tenantChangeData.currentTenantDisplayName,
                                tenantChangeData.targetTenantDisplayName
                            )
                        )
                        .setPositiveButton(
                            R.string.countrychange_dialog_positive,
                            TenantChangeClickListener(
                                this,
                                tenantChangeData,
                                TenantChangeClickListener.POSITIVE_KIND
                            )
                        )
                        .setNeutralButton(
                            R.string.countrychange_dialog_neutral,
                            TenantChangeClickListener(
                                this,
                                tenantChangeData,
                                TenantChangeClickListener.NEUTRAL_KIND
                            )
                        )
                        .setNegativeButton(
                            R.string.countrychange_dialog_negative,
                            TenantChangeClickListener(
                                this,
                                tenantChangeData,
                                TenantChangeClickListener.NEGATIVE_KIND
                            )
                        )
                        .create()
                        .show()
                }
            }

            is Navigation.CompositeNavigation -> {
                // Nested entries are dispatched one by one, in list order, through this same
                // method.
                navigation.navigations.forEach { listedNavigation ->
                    handleNavigation(listedNavigation as Navigation.JetpackNavigation)
                }
            }

            is ARNavigation -> {
                val intent = Intent(Intent.ACTION_VIEW)
                // For example, a mode of "3d_only" is appended, while any mode outside the four
                // listed values is dropped. Each optional field is appended only when it is
                // non-null, using its toString form.
                val uri = navigation.baseUri.buildUpon().apply {
                    appendQueryParameter("file", navigation.fileUrl)
                    when (val mode = navigation.mode) {
                        "3d_preferred", "3d_only", "ar_preferred", "ar_only" -> {
                            appendQueryParameter("mode", mode)
                        }
                        else -> {}
                    }
                    navigation.title?.let {
                        appendQueryParameter("title", it)
                    }
                    navigation.link?.let {
                        appendQueryParameter("link", it.toString())
                    }
                    navigation.sound?.let {
                        appendQueryParameter("sound", it.toString())
                    }
                    navigation.resizable?.let {
                        appendQueryParameter("resizable", it.toString())
                    }
                    navigation.verticalPlacement?.let {
                        appendQueryParameter("enable_vertical_placement", it.toString())
                    }
                }.build()

                intent.data = uri
                // Restricting the package means only that one app may receive the intent. If it is
                // missing, a toast is shown instead of a chooser.
                intent.setPackage("com.google.ar.core")

                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Timber.i(e, "AR Core not installed/supported")
                    Toast.makeText(this, R.string.navigation_toastNoSupportedAppForLinkFound_android, Toast.LENGTH_SHORT).show()
                }
            }

            is VoidNavigation -> Unit

            is ActionNavigation -> navigation.action.invoke()

            else -> {
                // Navigation types not matched above are only logged.
                Timber.i("Unhandled navigation event: %s", navigation.toString())
            }
        }
    }

    /**
     * Finds the app that handles a bare http URI by default. Returns null when no activity
     * resolves.
     */
    private fun resolveDefaultBrowserPackageName(): String? {
        val webUri = Uri.parse("http://")
        val intent = Intent(Intent.ACTION_VIEW, webUri)
        val packageManager: PackageManager = packageManager
        // Above S_V2, the ResolveInfoFlags overload is used; older releases take the int-flag
        // overload.
        val resolveInfo: ResolveInfo? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            packageManager.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
        } else {
            packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        }
        return resolveInfo?.activityInfo?.packageName
    }
}
