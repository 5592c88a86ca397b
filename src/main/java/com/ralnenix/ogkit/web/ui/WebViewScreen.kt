/*
 * Splits the web screen into three composables. WebViewScreen picks the app bar's scroll behavior
 * from the web view type and collects the history flag, actions and title. TopAppBar turns these
 * into a TopAppBarSpec that the catalog draws. WebView wraps the web view in loading and error
 * handling, a large-screen container and an optional banner. A single scroll behavior is passed to
 * the scaffold's nested scroll, to the app bar and to the web view, so the bar moves with the
 * page.
 */
package com.ralnenix.ogkit.web.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarNavigationIcon
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.catalog.elements.appbar.fromString
import com.ralnenix.ogkit.ui.catalog.elements.appbar.toComposableActions
import com.ralnenix.ogkit.ui.compose.OGKitScaffold
import com.ralnenix.ogkit.ui.layout.LargeScreenContainer
import com.ralnenix.ogkit.ui.loading.LoadingHandling
import com.ralnenix.ogkit.ui.resilience.LayeredErrorHandling
import com.ralnenix.ogkit.ui.theme.LocalOGAssets
import com.ralnenix.ogkit.web.webview.OGKitWebView
import com.ralnenix.ogkit.web.webview.OGKitWebViewType

/**
 * The web screen: a top app bar with the page title and actions over the web view of
 * [viewModel]. Only with [reuseWebview] is [webview] shown again and [setWebView] told about a
 * new web view.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogScope.WebViewScreen(
    viewModel: WebFragmentViewModel,
    modifier: Modifier? = null,
    webview: OGKitWebView? = null,
    setWebView: (OGKitWebView) -> Unit = {},
    reuseWebview: Boolean = false,
) {
    // The only NestedScroll type is ExitUntilCollapsed, which gets the collapsing behavior; Normal
    // keeps the bar pinned.
    val scrollBehavior = if (viewModel.webViewType is OGKitWebViewType.NestedScroll) {
        TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    } else {
        TopAppBarDefaults.pinnedScrollBehavior()
    }
    val hasWebHistory by viewModel.hasWebHistory.collectAsState()
    val actions by viewModel.actions.collectAsState()
    val title by viewModel.title.collectAsState()

    // The nestedScrollConnection lets scrolls in the content reach the app bar; a null modifier is
    // replaced by an empty Modifier.
    OGKitScaffold(
        modifier = (modifier ?: Modifier).nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { TopAppBar(hasWebHistory, actions, title, scrollBehavior) },
    ) {
        // Example: with reuseWebview false, a non-null webview and setWebView are both dropped, so
        // OGKitWebView creates a new web view and no caller is told about it.
        WebView(
            scrollBehavior,
            viewModel,
            if (reuseWebview) webview else null,
            if (reuseWebview) { view -> setWebView(view) } else null,
        )
    }
}

/**
 * The top app bar of the web screen, drawn by the catalog entry "web_topAppBar" if there is one.
 * The back icon shows only while the web view has a history.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogScope.TopAppBar(
    hasWebHistory: Boolean,
    actions: List<*>,
    title: String?,
    scrollBehavior: TopAppBarScrollBehavior,
) {
    // Read during composition because the click lambda runs outside it; with a null owner a tap
    // does nothing.
    val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    // The painter getter is composable, so the icon is resolved here and captured by the
    // navigation icon lambda.
    val backIcon = LocalOGAssets.current.icons.homeAsUpIndicator.painter
    // Example: hasWebHistory false gives a null navigationIcon and no back icon; only AppBarAction
    // elements of actions survive the filter, and any other element is dropped.
    retrieve(
        TopAppBarSpec(
            modifier = Modifier,
            title = TopAppBarTitle.fromString(title),
            titleArrangement = Arrangement.Center,
            navigationIcon = if (hasWebHistory) {
                {
                    // A tap goes through the OnBackPressedDispatcher, so the callbacks registered
                    // there, not this bar, decide what back does.
                    TopAppBarNavigationIcon(
                        icon = backIcon,
                        onClick = { onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() },
                    )
                }
            } else {
                null
            },
            actions = actions.filterIsInstance<AppBarAction>().toComposableActions(),
            scrollBehavior = scrollBehavior,
        ),
        "web_topAppBar",
    )
}

/**
 * The web view with its loading and error handling, below the banner of [viewModel] if there is
 * one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogScope.WebView(
    scrollBehavior: TopAppBarScrollBehavior,
    viewModel: WebFragmentViewModel,
    webview: OGKitWebView?,
    setWebview: ((OGKitWebView) -> Unit)?,
) {
    // LoadingHandling hands the loaded either to the error handling, whose retry reloads through
    // the view model.
    val loadingState by viewModel.loadingState.collectAsState()
    LoadingHandling(loadingState) { either ->
        LayeredErrorHandling(error = either, onRetry = { viewModel.reload() }) {
            // The flow is remembered per view model so that collectAsState keeps one subscription
            // instead of reading the property again on each recomposition.
            val largeScreenOptimization = remember(viewModel) { viewModel.enableLargeScreenOptimization }
            val enableLargeScreenOptimization by largeScreenOptimization.collectAsState()
            // A null provider, or a provider with a null composable, adds nothing above the web
            // view; otherwise its composable runs with this CatalogScope.
            val bannerProvider by viewModel.banners.collectAsState()
            // The container is not scrollable, so scrolling is left to the web view.
            LargeScreenContainer(isEnabled = enableLargeScreenOptimization, scrollable = false) {
                Column {
                    bannerProvider?.getComposable()?.invoke(this@WebView)
                    // The listener passed here is never null; it forwards a new web view only when
                    // setWebview was given.
                    OGKitWebView(
                        webview,
                        viewModel,
                        Modifier,
                        { view -> setWebview?.invoke(view) },
                        scrollBehavior,
                    )
                }
            }
        }
    }
}
