/*
 * Contract for a source that supplies a stream of search shortcut lists.
 */
package com.ralnenix.blossom.search.repository

import com.ralnenix.blossom.search.repository.data.shortcuts.Shortcut
import kotlinx.coroutines.flow.Flow

interface SearchShortcutContributor {
    val shortcuts: Flow<List<Shortcut>>
}
