/*
 * Builds the top app bar of the tenant selection dialog, with a localized title and one cancel
 * text action that calls the dismiss callback. The caller's content padding always applies. A
 * popup adds 8 dp on top. A full-screen dialog on API 35 or later also adds the status-bar insets,
 * and a popup never does.
 */
package com.ralnenix.ogkit.tenantselection

import android.os.Build
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTextIcon
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import es.bonprix.bonprix.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TenantSelectionDialogContent(
    contentPadding: PaddingValues,
    isShownAsPopup: Boolean,
    scope: CatalogScope,
    onDialogDismissed: () -> Unit,
) {
    val title = TopAppBarTitle.Text(stringResource(R.string.countrySelection_title))
    // Padding order matters: the content padding comes first, then the popup offset.
    var modifier = Modifier
        .padding(contentPadding)
        .padding(top = if (isShownAsPopup) 8.dp else 0.dp)
    // Outside a popup, keep the bar clear of the status bar on API 35 and above
    if (!isShownAsPopup && Build.VERSION.SDK_INT >= 35) {
        modifier = modifier.padding(WindowInsets.statusBars.asPaddingValues())
    }
    scope.TopAppBar(
        title = title,
        modifier = modifier,
        actions = listOf<@Composable () -> Unit>({
            // This is the only action, and its lambda just forwards the click to
            // onDialogDismissed.
            TopAppBarTextIcon(stringResource(R.string.navigation_icon_cancel)) {
                onDialogDismissed()
            }
        }),
    )
}
