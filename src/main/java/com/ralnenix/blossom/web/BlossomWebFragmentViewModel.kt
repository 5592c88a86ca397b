/*
 * Backs a web screen. It turns events from the page's web bridge into title changes, printing and
 * sharing, and builds the top app bar state from the page currently loading. Web view callbacks
 * hand their work to coroutines in viewModelScope. Local bridge events arrive through
 * localBridgeEvents and are handled one at a time by a collector that starts in init. In toolbar
 * sharing mode, a sharing event is stored in indirectSharingData, and topAppBarState merges it
 * with the search and inbox actions and the user flows. Bridge property requests are answered by
 * contributors looked up by lowercase name.
 */
package com.ralnenix.blossom.web

import android.content.Context
import android.content.pm.PackageManager
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.loginbutton.config.LoginButtonFeatureConfiguration
import com.ralnenix.blossom.salutation.Salutation
import com.ralnenix.blossom.ui.appbar.AppBarActionLocator
import com.ralnenix.blossom.ui.appbar.AppBarActionType
import com.ralnenix.blossom.ui.appbar.createSharingAppBarAction
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.web.parser.WebBridgeEventParser
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.configuration.features.web
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.navigation.hasEqualBaseAs
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.printing.Printing
import com.ralnenix.ogkit.search.api.SearchNavigator
import com.ralnenix.ogkit.sharing.Sharing
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import com.ralnenix.ogkit.web.SharingType
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import com.ralnenix.ogkit.web.webview.JavaScriptInterface
import com.ralnenix.ogkit.web.webview.OGKitWebView
import com.ralnenix.ogkit.web.webview.OGKitWebViewType
import com.ralnenix.ogkit.web.webview.WebViewModelDependencies
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class BlossomWebFragmentViewModel(
    args: WebFragmentViewModel.ViewModelArgs,
    dependencies: WebViewModelDependencies,
    loginButtonConfigFlow: Flow<LoginButtonFeatureConfiguration>,
    override val javaScriptInterfaces: List<JavaScriptInterface>,
    val webBridgeEventParser: WebBridgeEventParser,
    internal val webBridgeEventDispatcher: WebBridgeEventDispatcherImpl,
    webBridgePropertyContributors: List<WebBridgePropertyContributor>,
    internal val shopEventDispatcher: ShopEventDispatcherImpl,
    private val sharing: Sharing,
    private val appBarActionLocator: AppBarActionLocator,
    private val printing: Printing,
    private val salutation: Salutation,
    private val userDispatcher: UserDispatcher,
    val ogTracking: OGTracking,
    val bottomNavigationController: BottomNavigationController,
    private val searchNavigator: SearchNavigator,
) : WebFragmentViewModel(args, dependencies), OGWebBridgeHandler {

    /**
     * Has no replay and no buffer, so an event emitted while nothing is collecting is dropped
     * rather than queued.
     */
    internal val localBridgeEvents = MutableSharedFlow<WebBridgeEvent>()
    /**
     * Keys are lowercased so that lookups in onRetrieveBridgeProperty ignore case; if two
     * contributors share a name, associateBy keeps the last one.
     */
    private val propertyContributors: Map<String, WebBridgePropertyContributor> = webBridgePropertyContributors.associateBy {
        it.propertyName.lowercase()
    }

    override val webViewType: OGKitWebViewType = OGKitWebViewType.NestedScroll.ExitUntilCollapsed

    /**
     * Initializers run in declaration order, so this collector starts before indirectSharingData
     * and topAppBarState are assigned; it only reads them when an event arrives.
     */
    init {
        collectLocalWebBridgeEvents()
    }

    /**
     * Holds the latest sharing event received in TOOLBAR mode and stays null until one arrives; a
     * stored event keeps its own URL, so it only yields an action while that URL is loaded.
     */
    internal val indirectSharingData: MutableStateFlow<WebBridgeEvent.Sharing?> = MutableStateFlow(null)
    /**
     * flatMapLatest drops the previous combination whenever a new page starts, so the actions
     * always belong to the current URL; the inbox action is offered only on the home base URL, and
     * search is offered unless args.hideSearch is set.
     */
    internal val topAppBarState: StateFlow<BlossomWebTopAppBarState> = startedUrl
        .flatMapLatest { url ->
            val isOnHomeUrl = url != null && url.toUri().hasEqualBaseAs(baseUrl.web.toUri())
            // a single null keeps combine emitting when an action is not offered
            val inboxFlow = if (isOnHomeUrl) {
                appBarActionLocator.getAction(AppBarActionType.INBOX)
            } else {
                flowOf(null)
            }
            val searchFlow = if (args.hideSearch) {
                flowOf(null)
            } else {
                appBarActionLocator.getAction(AppBarActionType.SEARCH)
            }
            // combine waits until each of the five sources has emitted once; the login and
            // userInfo values are ignored, but their changes rerun the block so the salutation is
            // rebuilt.
            combine(searchFlow, inboxFlow, indirectSharingData, userDispatcher.login, userDispatcher.userInfo) { action, inboxAction, sharingEvent, _, _ ->
                val sharingAction = sharingEvent
                    ?.takeIf { it.url == url }
                    ?.let { event -> createSharingAppBarAction { triggerSharing(event) } }
                val salutationResult = salutation.createSalutationFor(url)
                // Index 0 in the hide set is the first entry of actions, which is the search
                // action whenever one is offered. The salutation link suspends until
                // loginButtonConfigFlow emits. A sharing event stored for page A gives no sharing
                // action while page B is loaded.
                BlossomWebTopAppBarState(
                    showSearchField = isOnHomeUrl && action != null,
                    actions = listOfNotNull(
                        action as AppBarAction?,
                        inboxAction as AppBarAction?,
                        sharingAction,
                    ),
                    actionsToHideWhenSearchFieldIsVisible = setOf(0),
                    salutationData = SalutationData(
                        salutation = salutationResult?.text,
                        salutationLink = loginButtonConfigFlow.first().url,
                        linkRange = salutationResult?.linkRange,
                        salutationNavigation = { link ->
                            if (link.toString().isNotEmpty()) {
                                // Only reached for non-empty links.
                                dependencies.navigator.navigate(link.toString(), "")
                            }
                        },
                    ),
                )
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, BlossomWebTopAppBarState())

    /**
     * Mirrors the actions of topAppBarState and starts as an empty list until the first state is
     * built.
     */
    override val actions: StateFlow<List<AppBarAction>> = topAppBarState.map { it.actions }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private fun collectLocalWebBridgeEvents() {
        viewModelScope.launch {
            // Events are handled in the order they are emitted; an event type not matched below is
            // only logged.
            localBridgeEvents.collect { event ->
                Timber.i("onLocalBridgeEvent %s", event)
                when (event) {
                    is WebBridgeEvent.Title -> setTitle(event)

                    is WebBridgeEvent.Print -> triggerPrinting(event.title)

                    is WebBridgeEvent.Sharing -> when (featureConfig.value.sharingType) {
                        // DIRECT shares at once, without changing the app bar.
                        SharingType.DIRECT -> triggerSharing(event)

                        // TOOLBAR only stores the event; the share starts when the user taps the
                        // action built in topAppBarState.
                        SharingType.TOOLBAR -> indirectSharingData.value = event
                    }

                    else -> Timber.w("Unhandled local bridge event: $event")
                }
            }
        }
    }

    /**
     * Runs in a coroutine because the salutation lookup may suspend; when a non-blank salutation
     * exists for the URL, the title is left as it is.
     */
    private fun setTitle(titleEvent: WebBridgeEvent.Title) {
        viewModelScope.launch {
            val salutationText = salutation.createSalutationFor(titleEvent.url)?.text
            if (!salutationText.isNullOrBlank()) {
                return@launch
            }
            val isOnHomeUrl = titleEvent.url.toUri().hasEqualBaseAs(baseUrl.web.toUri())
            // On the home base URL the title is set to the fixed value toolbar_logo; elsewhere the
            // page title is used if it is not blank, and otherwise the previous title stays.
            when {
                isOnHomeUrl -> {
                    val title = "toolbar_logo"
                    _title.value = title
                }

                !titleEvent.title.isNullOrBlank() -> _title.value = titleEvent.title
                else -> Unit
            }
        }
    }

    /**
     * Asks for a print adapter only when the device reports the printing feature; otherwise it
     * logs an error and prints nothing.
     */
    private fun triggerPrinting(title: String) {
        val sysFeatureDefined = printing.context.packageManager.hasSystemFeature(PackageManager.FEATURE_PRINTING)
        if (!sysFeatureDefined) {
            Timber.e("Attempted to print \"$title\" when system does not support printing.")
        } else {
            requestPrintDocumentAdapter(title)
        }
    }

    /**
     * Records the tracking event before opening the share sheet; the shared text is the title and
     * the link separated by a newline, so title Shoes and link L give "Shoes\nL".
     */
    private fun triggerSharing(sharingEvent: WebBridgeEvent.Sharing) {
        ogTracking.track(Interaction.ShareProduct)
        sharing.shareWithCurrentActivity("${sharingEvent.title}\n${sharingEvent.link}")
    }

    fun onEvent(event: BlossomWebContract.Event.OnSearchFieldClicked) {
        ogTracking.track(Interaction.OpenSearchBar)
        searchNavigator.open()
    }

    /**
     * The message may be null and is passed on unchanged; processing runs in a coroutine so it can
     * suspend.
     */
    override fun onNewBridgeEvent(url: String, key: String, message: String?) {
        Timber.i("onBridgeEvent %s => %s", key, message)
        viewModelScope.launch {
            processNewBridgeEvent(url, key, message)
        }
    }

    /**
     * The base class handles the callback first; the extra processing then runs in a coroutine.
     */
    override fun onPageFinished(view: OGKitWebView, url: String?, isReload: Boolean) {
        super.onPageFinished(view, url, isReload)
        viewModelScope.launch {
            processPageFinished(isReload, url)
        }
    }

    override fun onPageStarted(view: OGKitWebView, url: String?) {
        super.onPageStarted(view, url)
        viewModelScope.launch {
            processPageStarted(url)
        }
    }

    /**
     * Printing needs the printing feature, a live current activity and a non-null adapter; if
     * either of the last two is missing, nothing is printed and nothing is logged.
     */
    override fun onPrintDocumentAdapterAvailable(documentName: String, documentAdapter: PrintDocumentAdapter?) {
        if (!printing.context.packageManager.hasSystemFeature(PackageManager.FEATURE_PRINTING)) {
            Timber.e("Attempted to print when system does not support printing.")
        } else {
            val activity = printing.activityListener.currentActivity?.get()
            if (activity != null && documentAdapter != null) {
                val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
                printManager.print(documentName, documentAdapter, null)
            }
        }
    }

    /**
     * Lookup ignores case, so UserName and username reach the same contributor; an unknown
     * property returns an Either.Error that wraps an IllegalArgumentException.
     */
    override suspend fun onRetrieveBridgeProperty(property: String, callback: String?): Either<OGKitError, Any> {
        val resolver = propertyContributors[property.lowercase()]
        Timber.i("onRetrieveBridgeProperty %s", property)
        return resolver?.onRetrieveWebBridgeProperty() ?: Either.Error(
            OGKitError.UnexpectedException(IllegalArgumentException("No Resolver found for property: $property"))
        )
    }
}
