/*
 * Provides the element catalog's top app bar: the TopAppBar overloads wrap their arguments in a
 * TopAppBarSpec and pass it to retrieve, so the catalog entry for that spec draws the bar.
 * OGKitTopAppBar is a default drawing of the bar. It fills OGKitTopAppBarLayoutContent and also
 * fetches its title through the catalog. TopAppBarCatalogContributor registers the title,
 * navigation icon, action and bar entries.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.theme.LocalOGAssets

/**
 * Top app bar of the element catalog. By default it shows a back icon that goes back like the
 * system back button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogScope.TopAppBar(
    title: TopAppBarTitle,
    modifier: Modifier = Modifier,
    titleArrangement: Arrangement.Horizontal = Arrangement.Center,
    navigationIcon: (@Composable () -> Unit)? = { BackNavigationIcon() },
    actions: List<@Composable () -> Unit> = emptyList(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
    actionsToHideWhenSecondLineIsVisible: Set<Int> = emptySet(),
    secondLineContent: (@Composable () -> Unit)? = null,
) = TopAppBar(
    TopAppBarSpec(
        modifier,
        title,
        titleArrangement,
        navigationIcon,
        actions,
        scrollBehavior,
        actionsToHideWhenSecondLineIsVisible,
        secondLineContent,
    ),
)

/** Top app bar of the element catalog, from its [spec]. */
@Composable
fun CatalogScope.TopAppBar(spec: TopAppBarSpec) = retrieve(spec)

/**
 * This is the default navigation icon of the catalog TopAppBar only; OGKitTopAppBar defaults to no
 * icon.
 */
@Composable
private fun CatalogScope.BackNavigationIcon() {
    // The owner is read during composition, since the onClick lambda can't read composition
    // locals; with no owner the tap does nothing.
    val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    // The catalog's navigation icon entry draws it, using the theme's up-indicator icon.
    TopAppBarNavigationIcon(
        icon = LocalOGAssets.current.icons.homeAsUpIndicator.painter,
        onClick = { onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() },
    )
}

/**
 * The default top app bar: navigation icon, title and actions in one row, and an optional second
 * line below that collapses with [scrollBehavior].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogScope.OGKitTopAppBar(
    title: TopAppBarTitle,
    modifier: Modifier = Modifier,
    titleArrangement: Arrangement.Horizontal = Arrangement.Center,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: List<@Composable () -> Unit> = emptyList(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
    actionsToHideWhenSecondLineIsVisible: Set<Int> = emptySet(),
    secondLineContent: (@Composable () -> Unit)? = null,
    horizontalPadding: Dp = 4.dp,
) {
    // While the second line shows (collapsed fraction 0) the listed actions take no width; they
    // grow back as it collapses.
    val shownFraction = if (secondLineContent == null) 1f else scrollBehavior?.state?.collapsedFraction ?: 0f
    // The main row is fixed at 56dp, with 4dp after the navigation icon; calling Content on the
    // built layout composes it.
    OGKitTopAppBarLayoutContent(
        modifier = modifier,
        scrollBehavior = scrollBehavior,
        navigationIconEndPadding = 4.dp,
        titleHorizontalArrangement = titleArrangement,
        mainAppBarHeight = 56.dp,
        navigationIcon = {
            Box(Modifier.padding(start = horizontalPadding)) {
                // The padded Box is composed even when there is no navigationIcon, which leaves an
                // empty slot of horizontalPadding width.
                navigationIcon?.invoke()
            }
        },
        title = { retrieve(TopAppBarTitleSpec(title)) },
        actions = {
            Row(Modifier.padding(end = horizontalPadding), verticalAlignment = Alignment.CenterVertically) {
                // The indices match positions in actions; with three actions and the set {0, 5},
                // only the first action is wrapped.
                actions.forEachIndexed { index, action ->
                    if (index in actionsToHideWhenSecondLineIsVisible) {
                        // The action is measured through ScaledWidthLayout with shownFraction,
                        // which is 1 with no second line, 0 with a second line but no
                        // scrollBehavior, and 0.5 at a collapsedFraction of 0.5.
                        Box(Modifier.layout { measurable, constraints ->
                            ScaledWidthLayout(shownFraction)(this, measurable, constraints)
                        }) {
                            action()
                        }
                    } else {
                        // Actions outside the set keep their full width.
                        action()
                    }
                }
            }
        },
        secondLineContent = secondLineContent,
    ).Content()
}

/**
 * Registers the default top app bar, its title, navigation icon and actions.
 */
class TopAppBarCatalogContributor : ElementCatalogContributorImpl({
    /**
     * Each spec type maps to one TopAppBarCatalogLambda entry, called with the catalog scope and
     * the spec; the TopAppBarSpec entry serves CatalogScope.TopAppBar.
     */
    register<TopAppBarTitleSpec> { spec -> TopAppBarCatalogLambda.TITLE(this, spec) }
    register<TopAppBarNavigationIconSpec> { spec -> TopAppBarCatalogLambda.NAVIGATION_ICON(this, spec) }
    register<TopAppBarActionSpec> { spec -> TopAppBarCatalogLambda.ACTION(this, spec) }
    register<TopAppBarSpec> { spec -> TopAppBarCatalogLambda.TOP_APP_BAR(this, spec) }
})
