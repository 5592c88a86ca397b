package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import com.ralnenix.ogkit.ui.theme.LocalOGTypography

/**
 * Catalog-based component [PrimaryButtonFullwidthM] for highly configurable rendering depending on available asset definitions
 **/
@Composable
fun CatalogScope.PrimaryButtonFullwidthM(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: AssetDefinition? = null,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalOGTypography.current.button.label.M,
    shape: Shape = Theme.fullRoundedShape,
) = retrieve(
    PrimaryButtonFullwidthMSpec(
        text,
        onClick,
        modifier,
        icon,
        enabled,
        textStyle,
        shape
    )
)

/**
 * Catalog-based component [PrimaryButtonM] for highly configurable rendering depending on available asset definitions
 **/
@Composable
fun CatalogScope.PrimaryButtonM(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: AssetDefinition? = null,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalOGTypography.current.button.label.M,
    shape: Shape = Theme.fullRoundedShape,
) = retrieve(
    PrimaryButtonMSpec(
        text,
        onClick,
        modifier,
        icon,
        enabled,
        textStyle,
        shape
    )
)

/**
 * Catalog-based component [PrimaryButtonXS] for highly configurable rendering depending on available asset definitions
 **/
@Composable
fun CatalogScope.PrimaryButtonXS(
    onClick: () -> Unit,
    modifier: Modifier,
    icon: AssetDefinition,
    enabled: Boolean,
    textStyle: TextStyle = LocalOGTypography.current.button.label.S,
    shape: Shape
) = retrieve(
    PrimaryButtonXSSpec(
        "Primary Button",
        onClick,
        modifier,
        icon,
        enabled,
        textStyle,
        shape
    )
)
