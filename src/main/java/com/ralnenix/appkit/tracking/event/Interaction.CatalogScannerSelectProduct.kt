/*
 * A constant CatalogScanner Interaction for the SelectProduct detail, with no scenario or label.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Carries no product, so every selection is reported the same way.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.CatalogScannerSelectProduct")
data object CatalogScannerSelectProduct : Interaction(
    category = "CatalogScanner",
    scenario = null,
    detail = "SelectProduct",
    label = null,
)
