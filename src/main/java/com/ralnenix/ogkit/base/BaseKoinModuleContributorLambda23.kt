package com.ralnenix.ogkit.base

import androidx.datastore.preferences.preferencesDataStoreFile
import com.ralnenix.ogkit.inbox.ui.InboxNavigator
import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/** Produces the file backing the "cache" preferences data store. */
internal fun Scope.cacheDataStoreFile(): () -> File =
    { androidContext().preferencesDataStoreFile("cache") }

/** Lazily resolves the [InboxNavigator] from this scope. */
internal fun Scope.inboxNavigatorProvider(): () -> InboxNavigator = { get() }

/** Produces the file backing the "coolDownAppReviewPermission" preferences data store. */
internal fun Scope.coolDownAppReviewDataStoreFile(): () -> File =
    { androidContext().preferencesDataStoreFile("coolDownAppReviewPermission") }
