package com.ralnenix.ogkit.ui.catalog.elements

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import com.ralnenix.ogkit.ui.theme.LocalOGTypography

/**
 * Primary button of the element catalog; [id] selects a definition registered for that ID.
 */
@Composable
fun CatalogScope.PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: AssetDefinition? = null,
    id: String? = null,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalOGTypography.current.button.label.M,
    shape: Shape = MaterialTheme.shapes.small,
) = retrieve(PrimaryButtonSpec(text, onClick, modifier, icon, enabled, textStyle, shape), id)

/**
 * Secondary button of the element catalog; [id] selects a definition registered for that ID.
 */
@Composable
fun CatalogScope.SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: AssetDefinition? = null,
    id: String? = null,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalOGTypography.current.button.label.M,
    shape: Shape = MaterialTheme.shapes.small,
) = retrieve(SecondaryButtonSpec(text, onClick, modifier, icon, enabled, textStyle, shape), id)

/**
 * Tertiary button of the element catalog; [id] selects a definition registered for that ID.
 */
@Composable
fun CatalogScope.TertiaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: AssetDefinition? = null,
    id: String? = null,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalOGTypography.current.button.label.M,
    shape: Shape = MaterialTheme.shapes.small,
) = retrieve(TertiaryButtonSpec(text, onClick, modifier, icon, enabled, textStyle, shape), id)

/**
 * Registers the default primary, secondary and tertiary buttons.
 */
class ButtonElementCatalogContributor : ElementCatalogContributorImpl({
    register<PrimaryButtonSpec>(emitter = ComposableSingletonsSwitchLambda1.`lambda-2`)
    register<SecondaryButtonSpec>(emitter = ComposableSingletonsSwitchLambda1.`lambda-3`)
    register<TertiaryButtonSpec>(emitter = ComposableSingletonsSwitchLambda1.`lambda-4`)
})
