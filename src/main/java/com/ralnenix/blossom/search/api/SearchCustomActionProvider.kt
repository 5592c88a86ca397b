/*
 * Contract for sources that publish an optional custom search action as a flow.
 */
package com.ralnenix.blossom.search.api

import kotlinx.coroutines.flow.Flow

interface SearchCustomActionProvider {
    val searchCustomActionFlow: Flow<SearchCustomActionData?>
}
