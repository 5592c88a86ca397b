package com.ralnenix.blossom.search.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil3.compose.rememberAsyncImagePainter
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.PrimaryButton
import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * The search screen's custom action: a button with [text] and the image at the URL [icon].
 */
@Composable
internal fun CatalogScope.SearchCustomAction(
    text: String,
    icon: String?,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    PrimaryButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        icon = icon?.let { url -> AssetDefinition.Painter { rememberAsyncImagePainter(url) } },
    )
}
