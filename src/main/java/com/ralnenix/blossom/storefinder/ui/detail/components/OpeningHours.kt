/*
 * Renders a store's opening hours section: an hours icon beside a column holding a title and one
 * row per map entry. Each row shows a localized day name next to that day's time ranges, or a
 * closed label when it has none. Day keys are looked up in DAYS by dayKey to find the string
 * resource for the label.
 */
package com.ralnenix.blossom.storefinder.ui.detail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.storefinder.R
import com.ralnenix.blossom.storefinder.data.DAYS
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.storefinder.ui.common.InfoImage
import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun OpeningHours(
    openingHours: Map<String, List<StoresModel.OpeningDuration>>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // Info row: image + texts
        InfoImage(painter = Theme.assets.__24x24.hours.painter)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title
            Text(
                stringResource(R.string.shop_finder_opening_hours),
                style = Theme.typography.title.m,
            )
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Rows follow the map's own iteration order, not the order of DAYS, so the
                // caller's map decides the sequence of days.
                openingHours.forEach { entry: Map.Entry<String, List<StoresModel.OpeningDuration>> ->
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // day
                        val resource: Int? =
                            DAYS.find { it.dayKey == entry.key }?.dayStringRes

                        // If the key matches no entry in DAYS, resource is null and day becomes an
                        // empty string, so the row still shows its hours, just with a blank label.
                        val day =
                            resource?.let { LocalContext.current.getString(it) } ?: ""

                        // The minimum width of 88.dp lines up the hours column across rows when
                        // day names differ in length, while a longer name can still widen its own
                        // row.
                        Text(
                            text = day,
                            modifier = Modifier.widthIn(min = 88.dp),
                        )

                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Opening hours duration
                            entry.value.forEach {
                                // Each duration gets its own line, so a day with two ranges shows
                                // two stacked lines beside one label; from and to appear in their
                                // string-template form.
                                Text(text = "${it.from} - ${it.to}")
                            }
                            // An empty list marks the day as closed; a day with at least one
                            // duration never shows the closed label.
                            if (entry.value.isEmpty()) {
                                // Closed
                                Text(text = stringResource(R.string.shop_finder_closed))
                            }
                        }
                    }
                }
            }
        }
    }
}
