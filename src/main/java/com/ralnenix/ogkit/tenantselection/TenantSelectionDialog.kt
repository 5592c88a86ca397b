package com.ralnenix.ogkit.tenantselection

import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

/**
 * The country selection dialog, drawn by the element catalog; [onDialogDismissed] is called when
 * it is closed.
 */
class TenantSelectionDialogSpec(val onDialogDismissed: () -> Unit) : ComposableSpec

@Composable
fun CatalogScope.TenantSelectionDialog(onDialogDismissed: () -> Unit) =
    retrieve(TenantSelectionDialogSpec(onDialogDismissed))
