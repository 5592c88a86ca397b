/*
 * Shows the list of tenants in two forms: as a screen with the caller's top bar and disclaimer,
 * and as a dialog that the element catalog draws for TenantSelectionDialogSpec. Both forms take
 * their list from a Koin-provided TenantSelectionViewModel and draw it with
 * TenantSelectionScaffold. The scaffold builds a lazy list with one selectable row per tenant and
 * an optional disclaimer item at the end. A row tap always goes to viewModel.onTenantSelected. The
 * screen then also calls its caller's callback, while the dialog hands on the selection only to
 * the view model.
 */
package com.ralnenix.ogkit.tenantselection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.ralnenix.ogkit.base.tenant.Tenant
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.compose.PopupContainer
import com.ralnenix.ogkit.ui.compose.layoutDefinition
import com.ralnenix.ogkit.ui.theme.LocalOGColors
import com.ralnenix.ogkit.ui.theme.LocalOGTypography
import es.bonprix.bonprix.R
import org.koin.androidx.compose.koinViewModel

/**
 * The country selection as a screen: the user-facing tenants with the current one checked, under
 * [topAppBar] and above the [disclaimer]; a tap selects the tenant and then calls
 * [onTenantSelected].
 */
@Composable
fun TenantSelectionScreen(
    onTenantSelected: (Tenant) -> Unit = {},
    topAppBar: @Composable () -> Unit,
    disclaimer: Disclaimer? = null,
    viewModel: TenantSelectionViewModel = koinViewModel(),
) {
    // collectAsState without an initial value requires a StateFlow, so its current value is the
    // first list drawn.
    val tenants by viewModel.tenantInfo.collectAsState()
    TenantSelectionScaffold(
        tenants,
        { tenant ->
            viewModel.onTenantSelected(tenant)
            // The caller's callback runs after the view model has been handed the tenant, so
            // navigation triggered there comes second.
            onTenantSelected(tenant)
        },
        topAppBar,
        disclaimer = disclaimer,
    )
    // With a constant key, recompositions do not repeat the tracking; it runs again only when the
    // screen re-enters the composition.
    LaunchedEffect("account") { viewModel.trackAccountCountrySelection() }
}

/** Draws [TenantSelectionDialogSpec] for the element catalog. */
internal val tenantSelectionDialog: @Composable CatalogScope.(TenantSelectionDialogSpec) -> Unit = { spec ->
    TenantSelectionDialog(this, spec.onDialogDismissed)
}

/**
 * The country selection as a dialog, full screen or as a popup on large screens; closing it calls
 * [onDialogDismissed].
 */
@Composable
private fun TenantSelectionDialog(scope: CatalogScope, onDialogDismissed: () -> Unit) {
    // The dialog gets its own view model rather than one passed in by a caller.
    val viewModel: TenantSelectionViewModel = koinViewModel()
    val tenants by viewModel.tenantInfo.collectAsState()
    // Without the platform default width the content may fill the window, and because the decor
    // does not fit the system windows it draws behind the system bars.
    Dialog(
        onDismissRequest = onDialogDismissed,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        // These measurements decide between a full-screen dialog and a popup, and they are passed
        // to the container as well.
        val measurements = layoutDefinition.optimalContentMeasurements
        PopupContainer(measurements, onDialogDismissed) { contentPadding ->
            val isShownAsPopup = measurements.isShownAsPopup
            // View and context are read here because composition locals cannot be read inside the
            // effect's coroutine.
            val view = LocalView.current
            val context = LocalContext.current
            // Announced once per view, when the dialog opens.
            LaunchedEffect(view) { view.announceTenantSelectionDialog(context) }
            // Selection goes straight to the view model and does not call onDialogDismissed. The
            // top bar slot carries the dialog's content, and the status bar padding keeps it below
            // the bar that the dialog draws behind.
            TenantSelectionScaffold(
                tenants,
                viewModel::onTenantSelected,
                { TenantSelectionDialogContent(contentPadding, isShownAsPopup, scope, onDialogDismissed) },
                Modifier.windowInsetsPadding(WindowInsets.statusBars),
            )
        }
    }
}

/**
 * The list of [items] under [topBar], one row per tenant, with the [disclaimer] at its end.
 */
@Composable
fun TenantSelectionScaffold(
    items: List<TenantSelectionItem>,
    onTenantSelected: (Tenant) -> Unit,
    topBar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    disclaimer: Disclaimer? = null,
) {
    // Resolved outside the semantics block, which is not a composable context.
    val description = stringResource(R.string.countrySelection_title)
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        backgroundColor = LocalOGColors.current.background.background0,
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .padding(padding)
                .semantics {
                    // The list is announced as a whole under the country selection title.
                    contentDescription = description
                    // Only tenant rows are counted. Example: 5 tenants and a disclaimer make 6
                    // lazy items, but the row count is 5 with a single column.
                    collectionInfo = CollectionInfo(rowCount = items.size, columnCount = 1)
                },
        ) {
            // Rows are keyed by position only, so reordering the items recomposes rows by index.
            items(items.size) { index -> TenantSelectionListItem(items[index], onTenantSelected) }
            // Without a disclaimer the list ends with the last tenant row.
            if (disclaimer != null) {
                item {
                    Text(
                        text = stringResource(disclaimer.disclaimerStringResId),
                        style = disclaimer.textStyle,
                        modifier = Modifier.padding(16.dp),
                    )
                }
            }
        }
    }
}

/** One tenant's name, with a check mark when it is the current tenant. */
@Composable
private fun TenantSelectionListItem(item: TenantSelectionItem, onTenantSelected: (Tenant) -> Unit) {
    // The whole padded row is one selectable target that reports its selected state; tapping the
    // already selected row still calls onTenantSelected.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = item.isSelected) { onTenantSelected(item.tenant) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The name takes the remaining width, which keeps the check mark at the end of the row.
        Text(
            text = item.tenant.displayName,
            style = LocalOGTypography.current.copy.M,
            modifier = Modifier.weight(1f),
        )
        // The check mark animates in or out when isSelected changes, rather than appearing at
        // once.
        AnimatedVisibility(visible = item.isSelected) { TenantSelectionCheckIcon() }
    }
}
