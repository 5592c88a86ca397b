package com.ralnenix.blossom.account.navigation

import kotlinx.coroutines.flow.Flow

/**
 * Supplies a part of the account menu. The parts of all contributors are joined in ascending
 * [priority], so a lower priority comes first.
 */
interface ServiceEntriesContributor {
    val priority: Int

    fun entries(): Flow<List<UIServiceEntry>>
}
