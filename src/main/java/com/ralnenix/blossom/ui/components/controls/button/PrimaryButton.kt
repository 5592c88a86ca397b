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
    definition: AssetDefinition? = null,
    enabled: Boolean = true,
    style: TextStyle = LocalOGTypography.current.button.label.M,
    shape: Shape = Theme.getFullRoundedShape(),
) = retrieve(
    PrimaryButtonFullwidthMSpec(
        text,
        onClick,
        modifier,
        definition,
        enabled,
        style,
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
    definition: AssetDefinition? = null,
    enabled: Boolean = true,
    style: TextStyle = LocalOGTypography.current.button.label.M,
    shape: Shape = Theme.getFullRoundedShape(),
) = retrieve(
    PrimaryButtonMSpec(
        text,
        onClick,
        modifier,
        definition,
        enabled,
        style,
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
    definition: AssetDefinition,
    enabled: Boolean,
    style: TextStyle = LocalOGTypography.current.button.label.S,
    shape: Shape
) = retrieve(
    PrimaryButtonXSSpec(
        "Primary Button",
        onClick,
        modifier,
        definition,
        enabled,
        style,
        shape
    )
)
