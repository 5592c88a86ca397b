/*
 * Draws one of two composable bodies, chosen by kind: a column with an optional banner above the
 * web view, or an info screen with an illustration and text content. Both kinds share six untyped
 * fields. Each public constructor fixes the kind and decides which argument goes into which field,
 * so invoke must cast every field back to the type its constructor stored. The receiver scope is
 * the only field with a fixed type, and both kinds use it.
 */
package com.ralnenix.ogkit.web.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.inbox.ui.compose.ButtonData
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoIllustrationType
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.web.banner.ComposableProvider
import com.ralnenix.ogkit.web.webview.OGKitWebView

/** Composable content shared by the web view (kind 0) and the inbox info screen (kind 1). */
class WebViewContentLambda private constructor(
    val kind: Int,
    val webview: Any?,
    val viewModel: Any?,
    val setWebview: Any?,
    val scrollBehavior: Any?,
    val bannerProviderDelegate: Any?,
    val receiver: CatalogScope,
) : Function2<Composer, Int, Unit> {
    /**
     * Kind 0 stores its arguments in field order, so the web view, view model, setter, scroll
     * behavior and banner state each keep their matching field name.
     */
    constructor(
        webview: OGKitWebView?,
        viewModel: WebFragmentViewModel,
        setWebview: ((OGKitWebView) -> Unit)?,
        scrollBehavior: TopAppBarScrollBehavior,
        bannerProviderDelegate: MutableState<ComposableProvider?>,
        receiver: CatalogScope,
    ) : this(0, webview, viewModel, setWebview, scrollBehavior, bannerProviderDelegate, receiver)

    /**
     * Kind 1 reuses the fields: title goes into webview, message into viewModel, buttonData into
     * setWebview, content into scrollBehavior and illustrationType into bannerProviderDelegate.
     */
    constructor(
        title: String,
        message: String,
        buttonData: ButtonData,
        content: Function3<Any?, Composer, Int, Unit>,
        receiver: CatalogScope,
        illustrationType: InboxInfoIllustrationType,
    ) : this(1, title, message, buttonData, content, illustrationType, receiver)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Unit =
        when (kind) {
            0 -> {
                Column(
                    Modifier,
                    Arrangement.Top,
                    Alignment.Start,
                ) {
                    // The banner state is read inside the column, so a new provider recomposes
                    // this content. When the provider is null, no banner is drawn and the web view
                    // is the first child.
                    val bannerProvider = (bannerProviderDelegate as MutableState<ComposableProvider?>).value
                    if (bannerProvider != null) {
                        bannerProvider.getComposable().invoke(receiver, composer, 8)
                    }
                    // A null setter is wrapped in a lambda that does nothing, so OGKitWebView
                    // always gets a non-null callback.
                    val setWebviewCallback = setWebview as ((OGKitWebView) -> Unit)?
                    OGKitWebView(
                        webview as OGKitWebView?,
                        viewModel as WebFragmentViewModel,
                        null,
                        { view: OGKitWebView -> setWebviewCallback?.invoke(view) },
                        scrollBehavior as TopAppBarScrollBehavior,
                        composer,
                        0,
                        4,
                    )
                }
            }
            else -> {
                Box(
                    Modifier.fillMaxSize(),
                    Alignment.BottomCenter,
                ) {
                    InboxInfoIllustration(
                        receiver,
                        null,
                        bannerProviderDelegate as InboxInfoIllustrationType,
                        composer,
                        8,
                    )
                }
                // InfoContent is emitted after the full-size box, not inside it, so the enclosing
                // layout places it and it is not anchored to the bottom center.
                InfoContent(
                    webview as String,
                    viewModel as String,
                    setWebview as ButtonData,
                    scrollBehavior as Function3<Any?, Composer, Int, Unit>,
                    composer,
                    0,
                )
            }
        }
}
