package com.ralnenix.blossom.assortment.data

import androidx.datastore.core.DataStore

import com.ralnenix.blossom.assortment.api.AssortmentContributor
import com.ralnenix.blossom.assortment.api.AssortmentPostProcessor

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Implementation of the [AssortmentRepository] interface.
 *
 * This class is responsible for retrieving assortment data from contributors,
 * applying post-processing, and converting API models to domain models.
 *
 * @property assortmentEntriesContributors List of assortment contributors to fetch data from
 * @property apiToDomainModelConverter Converter for API to domain model conversion
 * @property assortmentPostProcessor Post-processor for the assortment flows
 * @property dataSourceTab DataStore for retrieving and saving the last selected tab
 * @property dataSourceStoredEntry DataStore for storing and retrieving entries
 */
class AssortmentRepositoryImpl(
    private val assortmentEntriesContributors: List<AssortmentContributor>,
    private val apiToDomainModelConverter: ApiAssortmentEntryToUiEntryConverter,
    private val assortmentPostProcessor: AssortmentPostProcessor,
    private val dataSourceTab: DataStore<Tab?>,
    private val dataSourceStoredEntry: DataStore<Map<String, UIAssortmentEntry.Parent>>
) : AssortmentRepository {

    @OptIn(FlowPreview::class)
    override suspend fun getAssortment(): Flow<List<UIAssortmentEntry>> {
        // This runs on every call, before any flow is collected. Keys returned by store for an
        // earlier assortment stop resolving.
        clearEntryData()
        val orderedContributors = assortmentEntriesContributors
            .sortedBy { it.priority }
            .map { it.assortment }
        // The contributor lists are concatenated in ascending priority order. Nothing is emitted
        // until every contributor has emitted at least once.
        val combinedFlow = combine(orderedContributors) { assortments ->
            assortments.flatMap { it }
        }

        // Each processor wraps the flow built so far. The lowest priority therefore sees the
        // combined data first, and the highest priority sees the output of all the others.
        val finalFlow = assortmentPostProcessor.processors
            .sortedBy { it.priority }
            .fold(combinedFlow) { flow, processor ->
                processor.invoke(flow)
            }

        // Every list is converted, but only a result followed by 100 ms without a newer one is
        // emitted. Bursts collapse to the last list.
        return finalFlow
            .map { apiToDomainModelConverter.convert(it) }
            .debounce(100)

    }

    private suspend fun clearEntryData() {
        dataSourceStoredEntry.updateData { emptyMap() }
    }

    override suspend fun getLastSelectedTabCategory(): Tab? =
        dataSourceTab.data.firstOrNull()

    override suspend fun getStoredEntryBy(id: String): UIAssortmentEntry.Parent? =
        dataSourceStoredEntry.data.firstOrNull()?.get(id)

    override suspend fun setLastSelectedTabCategory(tab: Tab) {
        dataSourceTab.updateData { tab }
    }

    override suspend fun store(entry: UIAssortmentEntry.Parent): String {
        // The key comes from the hash code, for example "assortment_entry_-42". Equal entries, or
        // entries whose hashes collide, share a key, and the later one overwrites the earlier.
        val key = DATA_KEY + entry.hashCode()
        return key.also { dataSourceStoredEntry.updateData { stored -> stored + (key to entry) } }
    }

    private companion object {
        const val DATA_KEY = "assortment_entry_"
    }
}
