/*
 * Sets a list's accessibility semantics: a content description and collection info with one column
 * and one row per item, so screen readers can report the list size.
 */
package com.ralnenix.ogkit.tenantselection

import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.collectionInfo

class TenantSelectionSemanticsLambda(
        private val classId: Int,
        private val description: String, private val items: List<*>
) : Function1<SemanticsConfiguration, Unit> {
    override operator fun invoke(configuration: SemanticsConfiguration): Unit {
        // Both branches set the same values, so classId does not change the outcome.
        when (classId) {
                0 -> {
                    configuration.contentDescription = description
                    // For example, five items give rowCount 5 and columnCount 1.
                    configuration.collectionInfo = CollectionInfo(rowCount = items.size, columnCount = 1)
                }
            else -> { configuration.contentDescription = description
                configuration.collectionInfo = CollectionInfo(rowCount = items.size, columnCount = 1)
            }
        }
    }
}
