package com.ralnenix.ogkit.base

/**
 * Provides the url schemes under which other apps open this app.
 */
interface ExternalAppSchemeProvider {
    /**
     * The schemes, each with its "://" suffix.
     */
    val appSchemes: List<String>
}
