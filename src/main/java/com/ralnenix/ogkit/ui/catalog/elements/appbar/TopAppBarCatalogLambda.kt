/*
 * Renders one app bar element from a spec object, with the element chosen by a kind fixed at
 * construction. The companion offers one shared instance per kind. The spec arrives as Any and is
 * cast to the type the kind expects, so a mismatched spec throws ClassCastException. Only kind 0
 * uses the CatalogScope, calling OGKitTopAppBar as its extension.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@OptIn(ExperimentalMaterial3Api::class)
internal class TopAppBarCatalogLambda(private val kind: Int) {
    @Composable
    operator fun invoke(scope: CatalogScope, spec: Any) {
        // Kind 0 takes a TopAppBarSpec, 1 an action spec and 2 a navigation icon spec. Every other
        // value, including TITLE's 3, falls through to the title spec.
        when (kind) {
            0 -> {
                spec as TopAppBarSpec
                // Every bar setting, including scroll behavior and the actions hidden while the
                // second line is shown, is copied straight from the spec.
                scope.OGKitTopAppBar(
                    title = spec.title,
                    modifier = spec.modifier,
                    titleArrangement = spec.titleArrangement,
                    navigationIcon = spec.navigationIcon,
                    actions = spec.actions,
                    scrollBehavior = spec.scrollBehavior,
                    actionsToHideWhenSecondLineIsVisible = spec.actionsToHideWhenSecondLineIsVisible,
                    secondLineContent = spec.secondLineContent,
                )
            }

            1 -> {
                spec as TopAppBarActionSpec
                OGKitAppBarAction(
                    icon = spec.icon,
                    description = spec.description,
                    onClick = spec.onClick,
                    badgeText = spec.badgeText,
                    testTag = spec.testTag,
                )
            }

            2 -> {
                spec as TopAppBarNavigationIconSpec
                OGKitAppBarNavigationIcon(
                    navigationIcon = spec.navigationIcon,
                    onNavigationIconClicked = spec.onNavigationIconClicked,
                    modifier = spec.modifier,
                )
            }

            else -> {
                spec as TopAppBarTitleSpec
                OGKitAppBarTitle(
                    title = spec.title,
                    modifier = spec.modifier,
                )
            }
        }
    }

    /**
     * The constants are declared in a different order from their kind numbers, so match them by
     * the number passed, not by position.
     */
    internal companion object {
        val NAVIGATION_ICON: TopAppBarCatalogLambda =
            TopAppBarCatalogLambda(2)
        val ACTION: TopAppBarCatalogLambda =
            TopAppBarCatalogLambda(1)
        val TOP_APP_BAR: TopAppBarCatalogLambda =
            TopAppBarCatalogLambda(0)
        val TITLE: TopAppBarCatalogLambda =
            TopAppBarCatalogLambda(3)
    }

}
