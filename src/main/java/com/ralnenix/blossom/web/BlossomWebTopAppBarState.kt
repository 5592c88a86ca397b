/*
 * Immutable top app bar snapshot for the web screen, collected by its composable; defaults give no
 * search field and no actions.
 */
package com.ralnenix.blossom.web

import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction

internal data class BlossomWebTopAppBarState(
    val showSearchField: Boolean = false,
    val actions: List<AppBarAction> = emptyList(),
    val actionsToHideWhenSearchFieldIsVisible: Set<Int> = emptySet(),
    val salutationData: SalutationData = SalutationData(null, "")
)
