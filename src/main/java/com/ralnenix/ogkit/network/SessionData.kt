/*
 * Holds a session's uri and referrer, either of which may be null.
 */
package com.ralnenix.ogkit.network

import android.net.Uri

internal data class SessionData(val uri: Uri?, val referrer: Uri?)
