package com.ralnenix.ogkit.base

import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/** Produces the file backing the "cache" preferences data store. */
internal fun Scope.cacheDataStoreFile(): () -> File =
    { androidContext().preferencesDataStoreFile("cache") }

/** Produces the file backing the "coolDownAppReviewPermission" preferences data store. */
internal fun Scope.coolDownAppReviewDataStoreFile(): () -> File =
    { androidContext().preferencesDataStoreFile("coolDownAppReviewPermission") }
