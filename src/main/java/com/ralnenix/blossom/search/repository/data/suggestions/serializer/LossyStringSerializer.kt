package com.ralnenix.blossom.search.repository.data.suggestions.serializer

import kotlinx.serialization.builtins.serializer

/**
 * Binds the generic lossy wrapper to String, so an undecodable string becomes null.
 */
internal object LossyStringSerializer : LossySerializer<String>(String.serializer())
