/*
 * Builds the web view content in two stages. Kind 0 takes the screen state and shows it through
 * LayeredErrorHandling with a reload retry, passing a kind 1 instance as that handler's content.
 * Kind 1 collects the view model's large-screen flag and banners, then renders a
 * WebViewContentLambda inside LargeScreenContainer. Both constructors take the same types, so
 * argument order alone decides the kind.
 */
package com.ralnenix.ogkit.web.ui

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.web.banner.ComposableProvider
import com.ralnenix.ogkit.web.webview.OGKitWebView

/** Kind 0 wraps the web view in error handling; kind 1 renders it inside the large screen container. */
class WebViewLambda private constructor(
    val kind: Int,
    val receiver: CatalogScope,
    val viewModel: WebFragmentViewModel,
    val webview: OGKitWebView?,
    val setWebview: ((OGKitWebView) -> Unit)?,
    val scrollBehavior: TopAppBarScrollBehavior,
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * Receiver first selects kind 0, the error handling stage.
     */
    constructor(
        receiver: CatalogScope,
        viewModel: WebFragmentViewModel,
        webview: OGKitWebView?,
        setWebview: ((OGKitWebView) -> Unit)?,
        scrollBehavior: TopAppBarScrollBehavior,
    ) : this(0, receiver, viewModel, webview, setWebview, scrollBehavior)

    /**
     * Receiver last selects kind 1, the container stage. Swapping the argument order swaps the
     * behavior without any compile error.
     */
    constructor(
        viewModel: WebFragmentViewModel,
        webview: OGKitWebView?,
        setWebview: ((OGKitWebView) -> Unit)?,
        scrollBehavior: TopAppBarScrollBehavior,
        receiver: CatalogScope,
    ) : this(1, receiver, viewModel, webview, setWebview, scrollBehavior)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        state: Any?,
        composer: Composer,
        changed: Int,
    ): Unit =
        when (kind) {
            0 -> {
                // The state must be an Either whose right side is Unit, or the cast fails before
                // any error handling is shown.
                val either = state as Either<*, Unit>
                // The retry action calls reload on this instance's view model each time it is
                // triggered.
                val onRetry = { viewModel.reload() }
                LayeredErrorHandling(
                    receiver,
                    either,
                    onRetry,
                    null,
                    WebViewLambda(
                        viewModel,
                        webview,
                        setWebview,
                        scrollBehavior,
                        receiver,
                    ),
                    composer,
                    0x6008 or (changed shl 3 and 0x70),
                )
            }
            else -> {
                // Both flows are collected here, so a new large-screen flag or banner list
                // recomposes this stage. The banner state is passed on unread, so only
                // WebViewContentLambda reads its value.
                val enableLargeScreenOptimizationState = viewModel.enableLargeScreenOptimization.collectAsState()
                val bannersState = viewModel.banners.collectAsState() as MutableState<ComposableProvider?>
                val enableLargeScreenOptimization = enableLargeScreenOptimizationState.value
                LargeScreenContainer(
                    null,
                    null,
                    enableLargeScreenOptimization,
                    false,
                    null,
                    WebViewContentLambda(
                        webview,
                        viewModel,
                        setWebview,
                        scrollBehavior,
                        bannersState,
                        receiver,
                    ),
                    composer,
                    199680,
                    19,
                )
            }
        }
}
