/*
 * Renders one store as a fixed-height clickable row: an icon chosen by whether the entry is a
 * partner store, a column with the name, street and postcode-city lines, and the distance text at
 * the end. Taps anywhere on the row go to the caller's onClick, and the composable keeps no state
 * of its own.
 */
package com.ralnenix.blossom.storefinder.ui.overview.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.storefinder.ui.common.StoreIcon
import com.ralnenix.blossom.ui.theme.Theme

@Composable
internal fun StoreEntry(entry: StoresModel.Entry, onClick: () -> Unit) {
    // Postcode and city share one line, joined by a single space.
    val addressCity = "${entry.addressPostcode} ${entry.addressCity}"
    // A missing street becomes an empty line rather than being dropped.
    val addressStreet = entry.addressStreet.orEmpty()

    // Height is fixed at 90dp, so after 12dp top and bottom padding the content has 66dp.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .height(90.dp)
            .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StoreIcon(entry.isPartnerStore())
        // Weight 1f gives the text column all width left after the icon and distance, which pins
        // the distance to the row's end.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
            Text(text = entry.name.orEmpty(), style = Theme.typography.title.m, color = Theme.colors.text.black)
            Text(text = addressStreet, style = Theme.typography.copy.m.regular, color = Theme.colors.text.black60)
            Text(text = addressCity, style = Theme.typography.copy.m.regular, color = Theme.colors.text.black60)
        }
        Text(text = entry.humanReadableDistance(), style = Theme.typography.copy.m.regular, color = Theme.colors.text.black)
    }
}
