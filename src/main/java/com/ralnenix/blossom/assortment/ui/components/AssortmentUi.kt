/*
 * Renders the assortment screen by switching on the UI state: a loading placeholder, the entry
 * list with tab selection, or a generic error with retry. The composable keeps no state of its
 * own. Clicks, tab changes and retries each go back through onEvent as exactly one event.
 */
package com.ralnenix.blossom.assortment.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.ralnenix.blossom.assortment.data.UIAssortmentEntry
import com.ralnenix.blossom.assortment.ui.AssortmentContract
import com.ralnenix.blossom.ui.components.error.ErrorScreen
import com.ralnenix.blossom.ui.components.error.ErrorType
import com.ralnenix.ogkit.base.util.resolve
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@Composable
fun CatalogScope.AssortmentUi(
    uiState: AssortmentContract.AssortmentUiState,
    onEvent: (AssortmentContract.AssortmentEvent) -> Unit
) {
    when(uiState) {
        is AssortmentContract.AssortmentUiState.Loading -> {AssortmentLoadingScreen()}
        is AssortmentContract.AssortmentUiState.Assortment -> {
            Column(modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The context is read here, during composition, because the click lambda runs
                // outside composition and cannot read LocalContext itself.
                val context = LocalContext.current
                // Only a Labeled entry supplies a label, resolved against the context. For any
                // other entry, or a null label source, orEmpty makes the Click event carry an
                // empty string.
                AssortmentList(
                    assortmentList = uiState.assortmentEntries,
                    tab = uiState.selectedTab,
                    onClick = {
                        val label = (it as? UIAssortmentEntry.Labeled)?.labelSource?.resolve(context).orEmpty()
                        onEvent(AssortmentContract.AssortmentEvent.Click(it, label))
                    },
                    onTabSelected = { onEvent(AssortmentContract.AssortmentEvent.TabSelection(it)) }
                )
            }
        }
        is AssortmentContract.AssortmentUiState.Error -> {
            // Retry sends Refresh, so recovering from the error depends on how the event handler
            // reloads the state.
            ErrorScreen(
                ErrorType.GENERIC,
                onRetryClick = { onEvent(AssortmentContract.AssortmentEvent.Refresh) }
            )
        }
    }
}
