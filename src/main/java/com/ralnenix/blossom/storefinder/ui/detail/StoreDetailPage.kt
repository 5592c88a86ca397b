package com.ralnenix.blossom.storefinder.ui.detail

import android.os.Bundle
import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import androidx.room.Room

import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.ui.components.controls.ProgressIndicatorLinearDeterminate
import com.ralnenix.ogkit.navigation.NavArgs
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar

import io.ktor.util.Platform
import io.ktor.util.getParcelable

import kotlinx.parcelize.Parcelize

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import com.ralnenix.ogkit.ui.compose.OGKitScaffold

/**
 * A fragment showing a single store in detail
 */
class StoreDetailPage : ComposeFragment() {

    private val args by navArgs<StoreDetailArgs>()
    /**
     * The view model is created with the entry from the arguments; args is read lazily, so this
     * must not run before the fragment has its arguments.
     */
    val storeDetailViewModel: StoreDetailViewModel by viewModel { parametersOf(args.entry) }

    @Composable
    override fun CatalogScope.Content() {

        // Recomposes whenever the view model emits a new State.
        val state by storeDetailViewModel.state.collectAsState()
        Room.TrackEvent(View.Screen.StorefinderStoreDetail)

        // Binding state to a local lets the Success branch smart-cast and read store.
        when (val value = state) {
            StoreDetailContract.State.Loading -> ProgressIndicatorLinearDeterminate()
            is StoreDetailContract.State.Success -> OGKitScaffold(
                topAppBar = { TopAppBar(title = TopAppBarTitle.Text(value.store.name.orEmpty())) },
                content = {
                    UI(
                        scope = this,
                        store = value.store,
                        onCallStore = { storeDetailViewModel.onEvent(StoreDetailContract.Event.CallStore) },
                        onShowNavigationDirections = {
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
         * Stores the whole object under KEY, the key fromBundle reads back.
         */
        override fun toBundle(): Bundle = Platform.bundleOf(KEY to this)

        companion object {
            private const val KEY = "StoreDetailArgs"

            // Reads the arguments that toBundle() stored under KEY
            @JvmStatic
            fun fromBundle(bundle: Bundle): StoreDetailArgs =
                getParcelable(bundle, KEY, StoreDetailArgs::class.java)
                    ?: throw IllegalStateException("NavArgs are not present")
        }
    }

}
