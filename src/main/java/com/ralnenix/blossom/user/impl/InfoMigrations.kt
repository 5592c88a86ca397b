/*
 * Declares no migrations, so stored user info is read unchanged.
 */
package com.ralnenix.blossom.user.impl

import android.content.Context
import androidx.datastore.core.DataMigration

internal val InfoMigrations: (Context) -> List<DataMigration<PersistableUserInfo>> = { emptyList() }
