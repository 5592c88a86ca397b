package com.ralnenix.ogkit.ui.catalog

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The catalog scope of the fragment or dialog whose content is composed.
 */
val LocalCatalogScope = staticCompositionLocalOf<CatalogScope> { error("No CatalogScope provided") }
