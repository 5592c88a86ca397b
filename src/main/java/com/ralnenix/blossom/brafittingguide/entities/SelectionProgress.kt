/*
 * Serializable record of one bra-fitting selection; the companion holds a sentinel whose strings
 * all carry one placeholder text and whose fits default to OK.
 */
package com.ralnenix.blossom.brafittingguide.entities

import kotlinx.serialization.Serializable

@Serializable
data class SelectionProgress(
    val underbustSize: String,
    val cupSize: String,
    val underbustFit: BraFit,
    val cupFit: BraFit,
    val category: BraCategory
) {

    companion object {
        private const val UNINITIALIZED: String = "UNINITIALIZED"

        @JvmField
        val uninitialized: SelectionProgress = SelectionProgress(
            underbustSize = UNINITIALIZED,
            cupSize = UNINITIALIZED,
            underbustFit = BraFit.OK,
            cupFit = BraFit.OK,
            category = BraCategory(UNINITIALIZED, UNINITIALIZED, UNINITIALIZED)
        )
    }
}
