package com.ralnenix.blossom.storefinder.ui.overview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.storefinder.ui.overview.components.StoreEntry

@Composable
fun StoreFinderListUi(list: List<StoresModel.Entry>, onEntryClick: (StoresModel.Entry) -> Unit) {
  // Only rows on screen are composed.
  LazyColumn(Modifier.fillMaxSize()) {
    // Each row passes its own entry to onEntryClick; an empty list shows an empty column.
    items(list) { shop ->
      StoreEntry(shop) { onEntryClick(shop) }
    }
  }
}
