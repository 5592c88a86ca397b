package com.ralnenix.ogkit.ui.catalog.elements

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl

/**
 * Switch of the element catalog; [id] selects a definition registered for that ID.
 */
@Composable
fun CatalogScope.Switch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean = true,
    id: String? = null,
) = retrieve(SwitchSpec(modifier, checked, onCheckedChange, enabled), id)

/**
 * Registers the default switch.
 */
class SwitchElementCatalogContributor : ElementCatalogContributorImpl({
    register<SwitchSpec>(emitter = ComposableSingletonsSwitchLambda1.`lambda-1`)
})
