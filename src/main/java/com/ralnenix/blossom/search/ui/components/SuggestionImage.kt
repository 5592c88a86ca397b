/*
 * Composables that draw the small leading image of a search suggestion row. BaseImage draws a 40dp
 * rounded, tinted box and centres whatever image lambda it is given; the other three functions
 * match that lambda's (Modifier) -> Unit shape, so any of them can be passed in. Category and
 * keyword icons are fixed 24dp vector assets, while the product image is loaded from a URL.
 */
package com.ralnenix.blossom.search.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.ralnenix.blossom.ui.theme.Theme
import es.bonprix.bonprix.R

@Composable
internal fun BaseImage(
    color: Color = Theme.colors.background.background10,
    image: @Composable (modifier: Modifier) -> Unit,
) {
    Box(
        modifier = Modifier
            .size(size = 40.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(color),
        contentAlignment = Alignment.Center
    ) {
        // A fresh empty Modifier is passed, so the child gets no size from the box: the two icons
        // fix 24dp themselves, and ProductImage is bounded only by the 40dp box.
        image(Modifier)
    }
}

@Composable
internal fun CategoryImage(modifier: Modifier) {
    Image(
        painter = Theme.assets.__24x24.category.painter,
        contentDescription = stringResource(R.string.search_suggestion_category_description),
        modifier = modifier.size(size = 24.dp)
    )
}

@Composable
internal fun KeywordImage(modifier: Modifier) {
    Image(
        painter = Theme.assets.__24x24.search.black60.painter,
        contentDescription = stringResource(R.string.search_suggestion_keyword_description),
        modifier = modifier.size(size = 24.dp)
    )
}

@Composable
internal fun ProductImage(
    modifier: Modifier,
    url: String
) {
    // The same painter is reused for the loading, error and fallback states, so a slow or broken
    // URL still shows the placeholder.
    val placeholder = Theme.assets.__24x24.placeholderImg.painter
    AsyncImage(
        model = url,
        contentDescription = stringResource(R.string.search_suggestion_product_description),
        modifier = modifier,
        placeholder = placeholder,
        error = placeholder,
        fallback = placeholder,
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit
    )
}
