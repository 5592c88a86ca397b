/*
 * Shows a scrollable page of three illustrated fit explanations, picking cup-fit or underbust-fit
 * content from isCupFit. The same flag picks a title string that is handed to announceForA11y
 * through a lifecycle hook for ON_RESUME. Both the close action and back navigation in the top bar
 * call onClose. The entries are rebuilt as a list on each composition and drawn in a Column whose
 * semantics report them as a one-column collection.
 */
package com.ralnenix.blossom.brafittingguide.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.Lifecycle

import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.brafittingguide.ui.components.DetailsElement
import com.ralnenix.blossom.brafittingguide.ui.components.TopBar
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.compose.OGKitScaffold

@Suppress("LongMethod")
@Composable
fun CatalogScope.DetailsScreen(
    isCupFit: Boolean,
    onClose: () -> Unit,
    announceForA11y: (String) -> Unit
) {
    // This title is used only for the spoken announcement; it is not passed to the top bar or
    // drawn here.
    val pageTitle = if (isCupFit) {
        getString("bfg.fitHelper.cupSize.accessibility")
    } else {
        getString("bfg.fitHelper.underbust.accessibility")
    }
    // Keying on the callback and the title keeps the same lambda instance across recompositions
    // and builds a new one only when either input changes, so the lifecycle hook is not handed a
    // fresh function on every frame.
    val pageTitleAnnouncement = remember(announceForA11y, pageTitle) {
        { announceForA11y(pageTitle) }
    }
    // The announcement is registered for ON_RESUME, so the title is tied to the screen resuming
    // rather than to each recomposition.
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME, pageTitleAnnouncement)

    // Both close and back navigation go to onClose, so the caller sees no difference between the
    // two.
    OGKitScaffold(topBar = {
        TopBar(
            showTopDivider = false,
            onClose = onClose,
            navigateBack = onClose
        )
    }) { paddingValues ->
        val items = if (isCupFit) {
            // Cup fit uses the step03 images in tight, well, loose order; the step02 branch below
            // keeps the same order, so both lists always hold three entries.
            buildList<DetailInfo> {
                add(
                    element = DetailInfo(
                        image = Theme.assets.bfg.step03_01.painter,
                        headerText = getString("bfg.cupSize.tight.title"),
                        contentText = getString("bfg.cupSize.tight.description")
                    )
                )
                add(
                    element = DetailInfo(
                        image = Theme.assets.bfg.step03_02.painter,
                        headerText = getString("bfg.cupSize.well.title"),
                        contentText = getString("bfg.cupSize.well.description")
                    )
                )
                add(
                    element = DetailInfo(
                        image = Theme.assets.bfg.step03_03.painter,
                        headerText = getString("bfg.cupSize.loose.title"),
                        contentText = getString("bfg.cupSize.loose.description")
                    )
                )
            }
        } else {
            buildList<DetailInfo> {
                add(
                    element = DetailInfo(
                        image = Theme.assets.bfg.step02_01.painter,
                        headerText = getString("bfg.underbustFit.tight.title"),
                        contentText = getString("bfg.underbustFit.tight.description")
                    )
                )
                add(
                    element = DetailInfo(
                        image = Theme.assets.bfg.step02_02.painter,
                        headerText = getString("bfg.underbustFit.well.title"),
                        contentText = getString("bfg.underbustFit.well.description")
                    )
                )
                add(
                    element = DetailInfo(
                        image = Theme.assets.bfg.step02_03.painter,
                        headerText = getString("bfg.underbustFit.loose.title"),
                        contentText = getString("bfg.underbustFit.loose.description")
                    )
                )
            }
        }

        // Paddings are applied before fillMaxSize and verticalScroll, so the scrolling area sits
        // inside the scaffold's insets instead of scrolling under the top bar.
        val scrollableModifier = Modifier
            .applyAndConsumePaddings(paddingValues)
            .fillMaxSize()
            .verticalScroll(
                state = rememberScrollState()
            )

        // Exposes the entries as a collection to accessibility services
        val collectionSemantics: SemanticsPropertyReceiver.() -> Unit = remember(items) {
            { collectionInfo = CollectionInfo(rowCount = items.size, columnCount = 1) }
        }

        // Semantics are added after the scroll modifier. For example, either mode reports rowCount
        // 3 and columnCount 1.
        val scrollableModifierWithA11y = scrollableModifier.semantics(
            properties = collectionSemantics
        )

        Column(
            modifier = scrollableModifierWithA11y,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each entry's list position is passed as size, so the three elements get 0, 1 and 2
            // in order.
            items.forEachIndexed { index, item ->
                DetailsElement(
                    image = item.image,
                    headerText = item.headerText,
                    contentText = item.contentText,
                    size = index
                )
            }
        }
    }
}
