package com.ralnenix.blossom.account.navigation

import kotlinx.coroutines.flow.Flow

/**
 * The entries of the account menu.
 */
interface AccountNavigationEntryRepository {
    val entries: Flow<List<UIServiceEntry>>
}
