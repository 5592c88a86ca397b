/*
 * Binds the generic lossy wrapper to Boolean, so an undecodable boolean becomes null.
 */
package com.ralnenix.blossom.search.repository.data.suggestions.serializer

import kotlinx.serialization.builtins.serializer

internal object LossyBooleanSerializer : LossySerializer<Boolean>(Boolean.serializer())
