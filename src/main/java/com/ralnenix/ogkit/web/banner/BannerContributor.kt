package com.ralnenix.ogkit.web.banner

import kotlinx.coroutines.flow.Flow

/**
 * Offers a banner shown above the web view; a null banner shows nothing.
 */
interface BannerContributor {
    /**
     * Contributors with a higher priority are asked first.
     */
    val priority: Int
        get() = 0

    val banner: Flow<ComposableProvider?>
}
