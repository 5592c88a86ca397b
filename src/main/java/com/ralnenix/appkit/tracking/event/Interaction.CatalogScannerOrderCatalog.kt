/*
 * A constant CatalogScanner Interaction with detail OrderCatalog and no scenario or label.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A singleton, since every field is constant.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.CatalogScannerOrderCatalog")
data object CatalogScannerOrderCatalog : Interaction(
    category = "CatalogScanner",
    scenario = null,
    detail = "OrderCatalog",
    label = null,
)
