package com.ralnenix.blossom.storefinder.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.ralnenix.blossom.storefinder.R
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.storefinder.ui.detail.components.AdditionalInfo
import com.ralnenix.blossom.storefinder.ui.detail.components.Map
import com.ralnenix.blossom.storefinder.ui.detail.components.OpeningHours
import com.ralnenix.blossom.storefinder.ui.detail.components.StoreInfo
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonFullwidthM
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * Shows one store's details in a scrolling column. Dialling and routing are left to the two
 * callbacks.
 */
@Composable
fun CatalogScope.UI(
    entry: StoresModel.Entry,
    callStore: () -> Unit,
    getDirections: () -> Unit,
) {
    // Dialog offering directions to the store
    var showDialog by remember { mutableStateOf(false) }
    // The dialog exists only while showDialog is true. Dismissing it clears the flag, so the
    // button can open it again.
    if (showDialog) {
        ShowDirectionsDialog(
            onDismissRequest = { showDialog = false },
            onGetDirections = getDirections
        )
    }

    // The sections stack to more than one screen, so the column scrolls instead of clipping the
    // lower parts.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Map(entry)

        StoreInfo(entry)

        // show maps directions button
        SecondaryButtonFullwidthM(
            label = stringResource(R.string.shop_finder_shop_location_on_map),
            onClick = { showDialog = true },
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
        )

        // call shop button
        entry.contactPhone?.run {
            // The call button appears only when contactPhone is non-null. The number itself is not
            // passed; callStore resolves it.
            SecondaryButtonFullwidthM(
                label = stringResource(R.string.shop_finder_call_shop),
                onClick = { callStore() },
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp
                )
            )
        }

        // show shop opening hours table
        entry.openingHoursStruct?.run {
            // With no openingHoursStruct the table is left out entirely rather than shown empty.
            OpeningHours(this)
        }

        // show additional information if available
        entry.description?.run {
            // The section is skipped when description is null.
            AdditionalInfo(this)
        }
    }
}
