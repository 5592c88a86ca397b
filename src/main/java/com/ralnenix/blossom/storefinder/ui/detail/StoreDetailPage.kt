/*
 * Shows one store in detail. The fragment reads a store entry from its navigation arguments, gives
 * it to a view model built through Koin, and renders that view model's state with Compose. A
 * progress bar shows while the state is loading. On success, a scaffold titled with the store's
 * name wraps UI. UI lays out the map, store info, buttons and optional sections, and it turns the
 * call and directions actions into events sent back to the view model.
 */
package com.ralnenix.blossom.storefinder.ui.detail

import android.os.Bundle
import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs

import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.ui.components.controls.ProgressIndicatorLinearDeterminate
import com.ralnenix.ogkit.navigation.NavArgs
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.ralnenix.blossom.tracking.composable.TrackEvent

import kotlinx.parcelize.Parcelize

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import com.ralnenix.ogkit.ui.compose.OGKitScaffold
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.ralnenix.blossom.storefinder.R
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import com.ralnenix.blossom.storefinder.ui.detail.components.AdditionalInfo
import com.ralnenix.blossom.storefinder.ui.detail.components.ShowDirectionsDialogIconAndTitle
import com.ralnenix.blossom.storefinder.ui.detail.components.ShowDirectionsDialogLambda1
import com.ralnenix.blossom.storefinder.ui.detail.components.ShowDirectionsDialogLambda2
import com.ralnenix.blossom.storefinder.ui.detail.components.ShowDirectionsDialogMessage
import com.ralnenix.blossom.storefinder.ui.detail.components.Map
import com.ralnenix.blossom.storefinder.ui.detail.components.OpeningHours
import com.ralnenix.blossom.storefinder.ui.detail.components.StoreInfo
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonFullwidthM

/**
 * A fragment showing a single store in detail
 */
class StoreDetailPage : ComposeFragment() {

    /**
     * Read lazily, so the arguments are unpacked only when the view model delegate below first
     * needs args.entry.
     */
    private val args by navArgs<StoreDetailArgs>()
    /**
     * Koin creates the view model lazily on first access and passes the navigation entry as its
     * constructor parameter.
     */
    val storeDetailViewModel: StoreDetailViewModel by viewModel { parametersOf(args.entry) }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(catalogScope: CatalogScope) = with(catalogScope) {

        // Recomposes Content each time the view model's state flow emits a new value.
        val state by storeDetailViewModel.state.collectAsState()
        TrackEvent(View.Screen.StorefinderStoreDetail)

        // Binding the delegated state to a local value lets the Success branch smart-cast, so
        // value.store can be read.
        when (val value = state) {
            StoreDetailContract.State.Loading -> ProgressIndicatorLinearDeterminate()
            is StoreDetailContract.State.Success -> OGKitScaffold(
                topBar = { TopAppBar(title = TopAppBarTitle.Text(value.store.name.orEmpty())) },
                content = {
                    UI(
                        entry = value.store,
                        callStore = { storeDetailViewModel.onEvent(StoreDetailContract.Event.CallStore) },
                        getDirections = {
                            storeDetailViewModel.onEvent(StoreDetailContract.Event.ShowNavigationDirections)
                        }
                    )
                }
            )

        }

    }

    @Parcelize
    data class StoreDetailArgs(val entry: StoresModel.Entry) : NavArgs, Parcelable {

        /**
         * Stores the whole args object under KEY, which is where fromBundle looks for it.
         */
        override fun toBundle(): Bundle = bundleOf(KEY to this)

        companion object {
            // The same key must be used by toBundle and fromBundle, or fromBundle throws
            // IllegalStateException.
            private const val KEY = "StoreDetailArgs"

            // Reads the arguments that toBundle() stored under KEY
            @JvmStatic
            fun fromBundle(bundle: Bundle): StoreDetailArgs =
                BundleCompat.getParcelable(bundle, KEY, StoreDetailArgs::class.java)
                    ?: throw IllegalStateException("NavArgs are not present")
        }
    }

}

/**
 * Renders a store's details in a vertically scrolling column. It reports the call and directions
 * actions only through the two callbacks.
 */
@Composable
fun CatalogScope.UI(
    entry: StoresModel.Entry,
    callStore: () -> Unit,
    getDirections: () -> Unit,
) {
    // Dialog offering directions to the store
    var showDialog by remember { mutableStateOf(false) }
    // This uses remember, not rememberSaveable, so an open dialog closes again after a
    // configuration change.
    if (showDialog) {
        // Dismissing clears the flag, which removes the dialog on the next recomposition.
        // getDirections is handed to the dialog unchanged.
        ShowDirectionsDialog(
            onDismissRequest = { showDialog = false },
            onGetDirections = getDirections
        )
    }

    // Vertical scrolling keeps the optional sections reachable when the content is taller than the
    // screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The map and store info are shown for every entry. The sections below depend on nullable
        // fields.
        Map(entry)

        StoreInfo(entry)

        // show maps directions button
        SecondaryButtonFullwidthM(
            text = stringResource(R.string.shop_finder_shop_location_on_map),
            onClick = { showDialog = true },
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
        )

        // call shop button
        entry.contactPhone?.run {
            // Shown only when contactPhone is non-null. The number itself is not passed, because
            // callStore takes no arguments.
            SecondaryButtonFullwidthM(
                text = stringResource(R.string.shop_finder_call_shop),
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
            // Inside run, this is the non-null opening hours value, so the table is skipped when
            // it is missing.
            OpeningHours(this)
        }

        // show additional information if available
        entry.description?.run {
            // The description section appears only when the entry has one.
            AdditionalInfo(this)
        }
    }
}

/** Asks whether to open the store's location in a maps app. */
@Composable
fun CatalogScope.ShowDirectionsDialog(onDismissRequest: () -> Unit, onGetDirections: () -> Unit) {
    // Tapping outside the dialog or pressing back calls onDismissRequest. The confirm button
    // receives both callbacks.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { ShowDirectionsDialogLambda1(this, onGetDirections, onDismissRequest)() },
        dismissButton = { ShowDirectionsDialogLambda2(this, onDismissRequest)() },
        title = { ShowDirectionsDialogIconAndTitle() },
        text = { ShowDirectionsDialogMessage() },
    )
}
