/*
 * A constant CatalogScanner Interaction for the Scan detail; scenario and label are both passed
 * null.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.CatalogScannerScan")
data object CatalogScannerScan : Interaction(
    category = "CatalogScanner",
    scenario = null,
    detail = "Scan",
    label = null,
)
