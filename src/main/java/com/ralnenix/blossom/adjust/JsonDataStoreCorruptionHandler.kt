package com.ralnenix.blossom.adjust

import androidx.datastore.core.CorruptionException

class JsonDataStoreCorruptionHandler(
    private val fallback: Any
) : (CorruptionException) -> Any {
    /**
     * Every corruption yields the same fallback instance; the exception is discarded.
     */
    override operator fun invoke(it: CorruptionException): Any = fallback
}
