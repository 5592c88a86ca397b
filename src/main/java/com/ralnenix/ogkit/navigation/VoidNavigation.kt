package com.ralnenix.ogkit.navigation

import kotlinx.parcelize.Parcelize

/**
 * A navigation that does nothing; it ends the search for a handler.
 */
@Parcelize
data object VoidNavigation : Navigation()
