/*
 * Renders one entry of a search suggestion list for a SearchItem, choosing the layout by its
 * subtype. SuggestionItem sends Category, Keyword and Product to their own composables. Each
 * builds a remembered click lambda and passes a main text, a secondary label, an optional price
 * and a leading image into BaseSuggestionItem. That shared row lays them out as image, a 16dp gap,
 * a text column and a right-aligned price, and it passes the query on to UnderlinedSuggestionText.
 */
package com.ralnenix.blossom.search.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.search.ui.Price
import com.ralnenix.blossom.search.ui.SearchItem
import com.ralnenix.blossom.ui.theme.Theme

@Composable
private fun BaseSuggestionItem(
    modifier: Modifier = Modifier,
    name: String,
    label: String,
    query: String,
    content: @Composable () -> Unit,
    price: Price? = null,
    onClick: () -> Unit,
    contentDescription: String?,
) {
    // Modifier order matters here: padding comes after clickable, so the 16dp and 8dp margins are
    // part of the tap area, and the background is applied before both.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Theme.colors.background.background0, RectangleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .semantics {
                // The description is only set when one is given; with null the property stays
                // unset rather than being set to an empty value.
                if (contentDescription != null) {
                    this.contentDescription = contentDescription
                }
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
        Spacer(modifier = Modifier.width(16.dp))
        SuggestInformation(
            name = name,
            label = label,
            query = query,
        )
        // fillMaxWidth claims whatever width the text column leaves, and wrapContentWidth(End)
        // then pushes the price text to the row's right edge.
        SuggestionPrice(
            modifier = Modifier.fillMaxWidth().wrapContentWidth(align = Alignment.End),
            price = price,
        )
    }
}

@Composable
fun SuggestionItem(
    product: SearchItem,
    query: String,
    showPrice: Boolean = true,
    onSuggestionClick: (SearchItem) -> Unit,
    contentDescription: String?,
) {
    // showPrice only reaches the Product branch, so category and keyword rows never show a price.
    when (product) {
        is SearchItem.Category -> CategorySuggestion(
            category = product,
            onSuggestionClick = onSuggestionClick,
            query = query,
            contentDescription = contentDescription,
        )

        is SearchItem.Keyword -> KeywordSuggestion(
            keyword = product,
            onSuggestionClick = onSuggestionClick,
            query = query,
            contentDescription = contentDescription,
        )

        is SearchItem.Product -> ProductSuggestion(
            product = product,
            onSuggestionClick = onSuggestionClick,
            query = query,
            showPrice = showPrice,
            contentDescription = contentDescription,
        )
    }
}

@Composable
fun ProductSuggestion(
    product: SearchItem.Product,
    onSuggestionClick: (SearchItem) -> Unit,
    query: String,
    showPrice: Boolean,
    contentDescription: String?,
) {
    // Keying remember on the item and the callback keeps the same lambda across recompositions,
    // and a new product or callback rebuilds it.
    val onClick = remember(product, onSuggestionClick) {
        { onSuggestionClick(product) }
    }
    // Products use brand as the grey second line, and the image sits on the same background colour
    // as the row.
    BaseSuggestionItem(
        name = product.name,
        label = product.brand,
        query = query,
        price = if (showPrice) product.price else null,
        onClick = onClick,
        contentDescription = contentDescription,
        content = {
            BaseImage(Theme.colors.background.background0) { modifier ->
                ProductImage(modifier, product.imageUrl)
            }
        },
    )
}

@Composable
fun KeywordSuggestion(
    keyword: SearchItem.Keyword,
    onSuggestionClick: (SearchItem) -> Unit,
    query: String,
    contentDescription: String?,
) {
    val onClick = remember(keyword, onSuggestionClick) {
        { onSuggestionClick(keyword) }
    }
    // No price is passed, so the default of null applies and SuggestionPrice draws nothing.
    BaseSuggestionItem(
        name = keyword.label,
        label = keyword.category,
        query = query,
        onClick = onClick,
        contentDescription = contentDescription,
        content = {
            BaseImage { modifier -> KeywordImage(modifier) }
        },
    )
}

@Composable
fun CategorySuggestion(
    category: SearchItem.Category,
    onSuggestionClick: (SearchItem) -> Unit,
    query: String,
    contentDescription: String?,
) {
    val onClick = remember(category, onSuggestionClick) {
        { onSuggestionClick(category) }
    }
    // The parent category becomes the second line; a blank parent is dropped by
    // SuggestInformation.
    BaseSuggestionItem(
        name = category.name,
        label = category.parent,
        query = query,
        onClick = onClick,
        contentDescription = contentDescription,
        content = {
            BaseImage { modifier -> CategoryImage(modifier) }
        },
    )
}

@Composable
private fun SuggestionPrice(
    modifier: Modifier,
    price: Price?,
) {
    // With a null price nothing is emitted, so the text column is the last child of the row.
    if (price != null) {
        // Discounted prices switch to the sale text colour; all others use onLight.
        Text(
            modifier = modifier,
            text = price.amount,
            style = Theme.typography.copy.m.regular,
            color = if (price.discounted) Theme.colors.text.sale else Theme.colors.text.onLight,
        )
    }
}

@Composable
private fun SuggestInformation(
    name: String,
    label: String,
    query: String,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The name line always shows, and the query is handed over with it.
        UnderlinedSuggestionText(name, query)
        // isNotBlank also rejects whitespace-only labels such as "  ", so the name then stands
        // alone without an empty grey line.
        if (label.isNotBlank()) {
            SuggestionLabel(
                text = label,
                color = Theme.colors.text.black60,
                style = Theme.typography.copy.s,
            )
        }
    }
}
