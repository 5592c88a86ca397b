package com.ralnenix.blossom.salutation

import com.ralnenix.blossom.salutation.model.SalutationData

/**
 * Gives the salutation shown in the top app bar.
 */
interface Salutation {
    /**
     * The salutation for the page at [url], or null if none is shown there.
     */
    fun createSalutationFor(url: String?): SalutationData?
}
