/*
 * Renders a store's summary row for the detail screen. It shows an icon whose look depends only on
 * whether the entry is a partner store, beside a top-aligned column of name, street, and postcode
 * with city.
 */
package com.ralnenix.blossom.storefinder.ui.detail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.storefinder.ui.common.StoreIcon
import com.ralnenix.blossom.ui.theme.Theme
import app.getOnLightTextColor

@Composable
fun StoreInfo(
    store: StoresModel.Entry
) {
    // The row is at least 90 dp tall and has no bottom padding, so its content starts at the top,
    // with 16 dp between icon and text.
    Row(
        modifier = Modifier
            .heightIn(min = 90.dp)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {

        // Only the partner flag is passed, so the icon never sees the rest of the entry.
        StoreIcon(store.isPartnerStore())

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // A null name renders as empty text, so the column keeps its layout.
            Text(
                text = store.name.orEmpty(),
                style = Theme.typography.title.m,
                color = getOnLightTextColor()
            )
            // The street follows the same null rule; the street and city lines share a muted
            // colour that sets them apart from the title.
            Text(
                text = store.addressStreet.orEmpty(),
                style = Theme.typography.copy.m.regular,
                color = Theme.colors.text.black60
            )

            // Postcode and city share one line, joined by a single space.
            Text(
                text = store.addressPostcode + " " + store.addressCity,
                style = Theme.typography.copy.m.regular,
                color = Theme.colors.text.black60
            )
        }
    }
}
