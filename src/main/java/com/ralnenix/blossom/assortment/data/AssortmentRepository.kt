package com.ralnenix.blossom.assortment.data

import kotlinx.coroutines.flow.Flow

/**
 * The assortment for the UI, the last selected tab and the entries opened as submenus.
 */
interface AssortmentRepository {
    suspend fun getAssortment(): Flow<List<UIAssortmentEntry>>

    suspend fun getLastSelectedTabCategory(): Tab?

    suspend fun setLastSelectedTabCategory(tab: Tab)

    /** Stores [entry] and returns the key that [getStoredEntryBy] finds it under. */
    suspend fun store(entry: UIAssortmentEntry.Parent): String

    suspend fun getStoredEntryBy(id: String): UIAssortmentEntry.Parent?
}
