package com.ralnenix.blossom.assortment.api

import kotlinx.coroutines.flow.Flow

/**
 * Holds every [Processor] that changes the joined assortment before it is converted for the UI.
 */
class AssortmentPostProcessor(val processors: List<Processor>) {

    /**
     * Wraps the assortment flow; processors are applied in ascending [priority].
     */
    interface Processor {
        val priority: Int

        fun invoke(assortmentFlow: Flow<List<ApiAssortmentEntry>>): Flow<List<ApiAssortmentEntry>>
    }
}
