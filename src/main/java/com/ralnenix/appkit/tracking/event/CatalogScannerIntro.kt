/*
 * Singleton screen-view event reporting PageType.CatalogScanner with "Intro" under its fixed
 * serial name.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.View.Screen.CatalogScannerIntro")
data object CatalogScannerIntro : View.Screen(PageType.CatalogScanner, "Intro")
