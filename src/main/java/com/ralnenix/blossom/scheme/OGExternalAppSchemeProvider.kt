package com.ralnenix.blossom.scheme

import com.ralnenix.ogkit.base.ExternalAppSchemeProvider

/**
 * The app's external url schemes, as given (each with its "://" suffix).
 */
class OGExternalAppSchemeProvider(schemePackage: List<String>) : ExternalAppSchemeProvider {
    override val appSchemes: List<String> = schemePackage
}
