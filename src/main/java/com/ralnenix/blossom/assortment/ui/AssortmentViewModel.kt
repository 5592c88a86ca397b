/*
 * Drives the assortment screen in one of two modes, chosen by whether a non-blank stored entry key
 * was given. With no key, it loads the top-level assortment from the repository as a flow. With a
 * key, it shows the children of one stored parent entry. `refresh` runs at construction, on a
 * Refresh event, and whenever the network goes from disconnected to connected. A click on a parent
 * with children stores it and navigates to a nested assortment screen by the returned key, while a
 * click on any other entry type opens its target URL resolved against the web base URL.
 */
package com.ralnenix.blossom.assortment.ui

import androidx.lifecycle.viewModelScope
import com.ralnenix.ogkit.base.util.combineWithPreviousValue
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.assortment.AssortmentFeatureConfiguration
import com.ralnenix.blossom.assortment.R
import com.ralnenix.blossom.assortment.data.AssortmentRepository
import com.ralnenix.blossom.assortment.data.Tab
import com.ralnenix.blossom.assortment.data.UIAssortmentEntry
import com.ralnenix.blossom.assortment.ui.AssortmentContract.AssortmentEvent
import com.ralnenix.blossom.assortment.ui.AssortmentContract.AssortmentUiState
import com.ralnenix.blossom.ui.appbar.AppBarActionLocator
import com.ralnenix.blossom.ui.appbar.AppBarActionType
import com.ralnenix.ogkit.base.AppSchemeProvider
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.NetworkStateRepository
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.absoluteUri
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import com.ralnenix.ogkit.ui.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.ralnenix.blossom.ui.R as UiR

internal class AssortmentViewModel(
    private val assortmentRepository: AssortmentRepository,
    private val navigator: Navigator,
    private val appSchemeProvider: AppSchemeProvider,
    private val networkStateRepository: NetworkStateRepository,
    private val storedEntryKey: String? = null,
    private val baseUrlConfiguration: StateFlow<BaseUrlFeatureConfiguration>,
    private val assortmentConfig: StateFlow<AssortmentFeatureConfiguration>,
    private val ogTracking: OGTracking,
    appBarActionLocator: AppBarActionLocator,
) : BaseViewModel<AssortmentUiState, AssortmentContract.AssortmentEffect>(initialState = AssortmentUiState.Loading) {

    /**
     * Holds only the top-level flow collection, so each top-level refresh can cancel the previous
     * collector; the stored-key path never assigns it.
     */
    private var job: Job? = null

    /**
     * The locator's result is cast to a StateFlow of a nullable action, and the suppression
     * silences the generic cast warning.
     */
    @Suppress("UNCHECKED_CAST")
    internal val searchBarState = appBarActionLocator.getAction(AppBarActionType.SEARCH) as StateFlow<AppBarAction?>

    init {
        // reload as soon as the connection comes back
        networkStateRepository.isNetworkConnectedFlow.combineWithPreviousValue()
            .onEach { (previous, current) ->
                when {
                    // Only a change from false to true triggers a reload, so staying connected or
                    // losing the connection leaves the state untouched.
                    previous == false && current == true -> refresh()
                }
            }
            .launchIn(viewModelScope)
        // Loads the first content as soon as the view model exists, independent of the network
        // listener.
        refresh()
    }

    /**
     * `showSearch` comes from `navigationMenu`, which only the top-level path sets to true, so
     * nested screens never show search.
     */
    private fun updateUiState(
        children: List<UIAssortmentEntry>,
        label: LabelSource?,
        selectedTab: Tab? = null,
        navigationMenu: Boolean = false,
    ) {
        // An empty list shows Error rather than an empty Assortment.
        if (children.isEmpty()) updateState { AssortmentUiState.Error }
        else updateState {
            AssortmentUiState.Assortment(
                title = label,
                assortmentEntries = children,
                selectedTab = selectedTab,
                showSearch = navigationMenu,
            )
        }
    }

    fun onEvent(event: AssortmentEvent) {
        when (event) {
            is AssortmentEvent.Refresh -> refresh()
            is AssortmentEvent.Click -> {
                // Branch order matters, because the first matching condition wins.
                val entry = event.uiAssortmentEntry
                when {
                    // The entry is stored through the repository in a coroutine, and the key
                    // returned by `store` is handed to the nested screen in
                    // `AssortmentFragmentArgs`. The target URL is built from the entry's hash
                    // code.
                    entry is UIAssortmentEntry.Parent && entry.children.isNotEmpty() -> {
                        trackCategoryEvent(event.label)
                        viewModelScope.launch {
                            val key = assortmentRepository.store(entry)
                            val arguments = AssortmentFragmentArgs(key).toBundle()
                            val targetUrl = "app://assortment/${entry.hashCode()}"

                            navigator.navigate(
                                Navigation.JetpackNavigation(
                                    id = R.id.assortment,
                                    arguments = arguments,
                                    url = targetUrl
                                )
                            )
                        }
                    }
                    // Text entries built from sections or tabs carry an empty target URL, so
                    // `openUrl` ignores clicks on them.
                    entry is UIAssortmentEntry.Text -> {
                        trackCategoryEvent(event.label)
                        openUrl(entry.targetUrl)
                    }
                    // Banner is tested before the general Image branch; otherwise banners would be
                    // tracked as ordinary category clicks instead of banner interactions.
                    entry is UIAssortmentEntry.Image.Banner -> {
                        ogTracking.track(Interaction.CategoryBannerEntry(entry.id))
                        openUrl(entry.targetUrl)
                    }
                    // Any remaining Image variant is treated like a Text entry: it is tracked as a
                    // category click and its target URL is opened.
                    entry is UIAssortmentEntry.Image -> {
                        trackCategoryEvent(event.label)
                        openUrl(entry.targetUrl)
                    }
                }
            }
            is AssortmentEvent.TabSelection -> viewModelScope.launch { assortmentRepository.setLastSelectedTabCategory(event.tab) }
        }
    }

    /**
     * Navigates to `url` after resolving it against the current web base URL, for example a path
     * like "/sale" becomes absolute on that base.
     */
    fun openUrl(url: String?) {
        // Null, empty or whitespace-only URLs are ignored, so entries without a usable target do
        // nothing on click.
        if (url.isNullOrBlank()) return
        val absoluteUrl = baseUrlConfiguration.value.web.absoluteUri(url)
        navigator.navigate(absoluteUrl.toString())
    }

    private fun refresh() {
        val key = storedEntryKey

        // This nested path does not set Loading and does not use `job`. If no entry is stored
        // under the key, nothing updates and the state stays as it was, initially Loading.
        if (!key.isNullOrBlank()) {
            viewModelScope.launch {
                val parent: UIAssortmentEntry.Parent? = assortmentRepository.getStoredEntryBy(key)
                parent?.let {
                    val label: LabelSource? = (it as? UIAssortmentEntry.Labeled)?.labelSource
                    // When the flag is set, every child is flattened into Text entries. Banners
                    // are dropped, and Wide images without a label are dropped. Sections and
                    // Square images each become one Text entry, and a TabContainer with three tabs
                    // becomes three Text entries, one per tab.
                    val categories = if (assortmentConfig.value.displayNestedChildrenAsTextEntry) {
                        it.children.mapNotNull { entry ->
                            when (entry) {
                                is UIAssortmentEntry.Image.Banner -> null
                                is UIAssortmentEntry.Image.Wide -> listOfNotNull(
                                    entry.labelSource?.let { label ->
                                        UIAssortmentEntry.Text(
                                            entry.targetUrl,
                                            false,
                                            entry.children,
                                            label,
                                        )
                                    }
                                )

                                is UIAssortmentEntry.Image.Square -> listOf(
                                    UIAssortmentEntry.Text(
                                        entry.targetUrl,
                                        false,
                                        entry.children,
                                        entry.labelSource,
                                    )
                                )

                                is UIAssortmentEntry.Text -> listOf(entry)
                                is UIAssortmentEntry.Section -> listOf(
                                    UIAssortmentEntry.Text(
                                        "",
                                        false,
                                        entry.children,
                                        entry.labelSource
                                    )
                                )

                                is UIAssortmentEntry.TabContainer -> entry.tabs.map { tabEntry ->
                                    UIAssortmentEntry.Text(
                                        "",
                                        false,
                                        tabEntry.children,
                                        tabEntry.labelSource
                                    )
                                }
                            }
                        }
                            .flatten()
                    } else {
                        // With the flag off, the children are shown unchanged, including any
                        // TabContainer.
                        it.children
                    }

                    // A TabContainer can only remain when the flag is off, so the header banner is
                    // suppressed just in that case.
                    val showWideBanner = categories.none { entry -> entry is UIAssortmentEntry.TabContainer }

                    // If the parent itself is an Image, its picture is prepended as a Wide header
                    // with no target or label. For example, an image parent with four children
                    // yields five entries; a non-image parent yields just the children.
                    val safeEntries = listOfNotNull(
                        (it as? UIAssortmentEntry.Image)?.let { image ->
                            UIAssortmentEntry.Image.Wide(
                                imageUrl = image.imageUrl,
                                targetUrl = "",
                                children = emptyList(),
                                labelSource = null
                            ).takeIf { showWideBanner }
                        }
                    ) + categories

                    // If the resulting list is empty, `updateUiState` shows Error instead.
                    updateUiState(
                        children = safeEntries,
                        label = label,
                        navigationMenu = false,
                    )
                }
            }
            return
        }

        // Shows Loading and cancels any earlier collector, so two refreshes never update the state
        // concurrently.
        updateState { AssortmentUiState.Loading }
        job?.cancel()
        job = viewModelScope.launch {
            // Each emission of the flow replaces the whole UI state, so later repository updates
            // keep the screen current until the job is cancelled.
            assortmentRepository.getAssortment()
                .map { entries ->
                    val tabs = entries.filterIsInstance<UIAssortmentEntry.TabContainer>().flatMap { it.tabs }
                    // The selected tab is the first tab of the first TabContainer in the list, or
                    // null when there are none.
                    entries to tabs.firstOrNull()
                }
                .collect {
                    // The top-level screen always uses the fixed assortment navigation title and
                    // enables search.
                    updateUiState(
                        children = it.first,
                        selectedTab = it.second,
                        navigationMenu = true,
                        label = LabelSource.Resource(UiR.string.navigation_assortment),
                    )
                }
        }
    }

    private fun trackCategoryEvent(label: String) {
        // A non-empty stored key means this is a nested screen, so clicks are tracked as sub-menu
        // interactions. Otherwise they are tracked as top-level menu interactions.
        val interaction = if (storedEntryKey.isNullOrEmpty().not()) {
            Interaction.CategorySubMenuEntry(label)
        } else {
            Interaction.CategoryMenuEntry(label)
        }
        ogTracking.track(interaction)
    }
}
