/*
 * Renders a product deal card in Compose. Product hands the image and label to DealItem and fills
 * its body with ProductDetails, which stacks the rating, title, price and an action button in a
 * centered column. ProductPrice adds a prefix for range or discounted prices and shows any old
 * value struck through. formatPrice turns an integer amount in hundredths into a currency string
 * for the device locale.
 */
package com.ralnenix.blossom.deals.ui.screens.deal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.deals.model.Deal
import com.ralnenix.appkit.deals.model.Price
import com.ralnenix.blossom.ui.theme.Theme
import app.getOnLightTextColor
import com.ralnenix.blossom.x_a_deal.R
import com.ralnenix.ogkit.ui.catalog.CatalogScope

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

@Composable
fun CatalogScope.Product(
    modifier: Modifier,
    deal: Deal.Product,
    detailAlpha: Float,
    onDealSelected: () -> Unit
) = DealItem(modifier, deal.image.url, deal.label) {
    // A missing rating shows as zero stars and zero reviews. detailAlpha fades only these details,
    // not the image, and the column is at least 146dp tall whatever its content.
    ProductDetails(
        modifier = Modifier.alpha(detailAlpha).heightIn(min = 146.dp),
        actionButtonText = stringResource(R.string.deals_dealVariant_product_acceptButton),
        numberOfStars = deal.rating?.numberOfStars ?: 0,
        numberOfReviews = deal.rating?.numberOfReviews ?: 0,
        title = deal.title.value,
        price = deal.price,
        onClick = onDealSelected
    )
}

@Composable
fun CatalogScope.ProductDetails(
    modifier: Modifier,
    actionButtonText: String,
    numberOfStars: Int,
    numberOfReviews: Int,
    title: String,
    price: Price,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._4),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ProductRating(numberOfStars, numberOfReviews)
        ProductTitle(title = title)
        ProductPrice(price = price)
        DealButton(
            modifier = Modifier.padding(top = Theme.dimensions.spacing._4),
            text = actionButtonText,
            onClick = onClick
        )
    }
}

@Composable
fun ProductPrice(
    price: Price
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
        verticalAlignment = Alignment.Top
    ) {
        // The range check comes first, so a price flagged as both a range and discounted gets the
        // range prefix. A null flag fails the == true test and yields no prefix; a chosen prefix
        // is followed by a space.
        val priceTitleString = when {
            price.priceRange == true -> stringResource(R.string.deals_dealVariant_product_priceRangePrefix) + " "
            price.discounted == true -> stringResource(R.string.deals_dealVariant_product_pricePrefix) + " "
            else -> ""
        }

        Text(
            text = priceTitleString + formatPrice(price.currency, price.value),
            modifier = Modifier,
            color = Theme.colors.text.sale,
            style = Theme.typography.headline.l.regular
        )
        // The struck-through old value appears only when it is non-null, and it is formatted in
        // the same currency as the current price.
        price.oldValue?.let {
            Text(
                text = formatPrice(price.currency, it),
                color = Theme.colors.text.black60,
                textDecoration = TextDecoration.LineThrough,
                style = Theme.typography.headline.l.regular
            )
        }
    }
}

@Composable
fun ProductTitle(title: String) {
    // Long titles are cut to a single line ending in an ellipsis.
    Text(
        text = title,
        color = getOnLightTextColor(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = Theme.typography.copy.l
    )
}

/**
 * priceValue is read as hundredths, so 1999 becomes 19.99 and always shows exactly two decimals,
 * for example $19.99 for USD in a US locale. Currency.getInstance throws IllegalArgumentException
 * for a code it does not recognise.
 */
fun formatPrice(
    currencyString: String,
    priceValue: Int
): String = Currency.getInstance(currencyString).let { currency ->
    NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
        // The symbol follows the price's currency, while digit grouping and where the symbol is
        // placed follow the default locale.
        this.currency = currency
        maximumFractionDigits = 2
        minimumFractionDigits = 2
    }.format(priceValue / 100.0)
}
