/*
 * Turns the configuration's bottom static entries into menu entries. They form the part sorted
 * last among the contributors.
 */
package com.ralnenix.blossom.account.navigation

import com.ralnenix.blossom.account.AccountFeatureConfiguration
import com.ralnenix.blossom.base.Priority
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The configuration's static entries shown below the remote entries, above the logout entry.
 */
class ConfigBottomEntriesContributor(
    private val configFlow: Flow<AccountFeatureConfiguration>,
    private val converter: ApiServiceEntryToUiServiceEntryConverter,
) : ServiceEntriesContributor {

    override val priority: Int
        get() = Priority.Value.LAST.value

    /**
     * Each configuration emission re-converts the whole bottom list. An empty list yields an empty
     * part.
     */
    override fun entries(): Flow<List<UIServiceEntry>> = configFlow.map { converter.convert(it.staticEntriesBottom) }
}
