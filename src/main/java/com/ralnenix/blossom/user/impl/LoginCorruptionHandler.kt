/*
 * Supplies the fallback login data that replaces unreadable stored data.
 */
package com.ralnenix.blossom.user.impl

import androidx.datastore.core.CorruptionException

@Suppress("FunctionName")
internal fun LoginCorruptionHandler(defaultValue: PersistableUserLogin) = { _: CorruptionException ->
	defaultValue
}
