package com.ralnenix.blossom.brafittingguide.data

import kotlinx.coroutines.flow.Flow

/** The recommendation's store finder button: whether it shows, and the URL it opens. */
interface BraFittingStoreFinderAction {
    val isEnabled: Flow<Boolean>
    val url: Flow<String>
}
