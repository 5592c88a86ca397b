package com.ralnenix.ogkit.network

import android.net.Uri
import timber.log.Timber

/**
 * Called by [SessionRepository] when a session is (re)activated, with the uri the session starts
 * from. The default needs nothing beyond the cookies the app already holds.
 */
class DefaultSessionProvider {
    suspend fun injectSessionData(uri: Uri) {
        Timber.d("Session starts from $uri")
    }
}
