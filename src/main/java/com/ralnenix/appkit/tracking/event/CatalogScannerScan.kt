/*
 * Singleton screen-view event reporting PageType.CatalogScanner with "Scan", distinguished from
 * the intro by serial name.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.View.Screen.CatalogScannerScan")
data object CatalogScannerScan : View.Screen(PageType.CatalogScanner, "Scan")
