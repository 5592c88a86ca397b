/*
 * Supplies an empty list for any Context and ignores the context entirely.
 */
package com.ralnenix.blossom.adjust

import android.content.Context

class EmptyListProducer : (Context) -> List<Nothing> {
    override fun invoke(it: Context): List<Nothing> = listOf()
}
