/*
 * Supplies the fallback user info that replaces unreadable stored data.
 */
package com.ralnenix.blossom.user.impl

import androidx.datastore.core.CorruptionException

@Suppress("FunctionName")
internal fun InfoCorruptionHandler(defaultValue: PersistableUserInfo) = { _: CorruptionException ->
	defaultValue
}
