/*
 * Draws the guide's app bar inside the catalog scope the caller passes. It has an empty title, an
 * optional back navigation icon and a single close action.
 */
package com.ralnenix.blossom.brafittingguide.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ralnenix.blossom.brafittingguide.R
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarNavigationIcon
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.theme.LocalOGAssets

/** The guide's top bar: the back icon (unless [showBackIcon] is false) and the close button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(scope: CatalogScope, showBackIcon: Boolean = true, onBack: () -> Unit, onClose: () -> Unit) = with(scope) {
    // The back icon comes from the OG asset theme through a composition local, while the close
    // icon below comes from the app Theme.
    val backIcon = LocalOGAssets.current.icons.homeAsUpIndicator.painter
    TopAppBar(
        title = TopAppBarTitle.Text(""),
        navigationIcon = if (showBackIcon) { { TopAppBarNavigationIcon(icon = backIcon, onClick = onBack) } } else null,
        actions = listOf {
            IconButton(onClick = onClose) {
                Icon(Theme.assets.__24x24.closer.primary.painter, stringResource(R.string.braFittingGuide_contentDescription_closeButton))
            }
        },
    )
}
