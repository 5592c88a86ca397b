/*
 * Merges all contributors' banner flows into one flow that shows the banner of the
 * highest-priority contributor currently offering one.
 */
package com.ralnenix.ogkit.web.banner

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class BannerProvider(
    bannerContributors: List<BannerContributor>,
) {

    // Emits the first non-null banner in contributor order.
    val banner: Flow<ComposableProvider?> =
        combine(
            bannerContributors
                .sortedByDescending { it.priority }
                .map { it.banner }
        ) { additionBars -> additionBars.firstNotNullOfOrNull { it } }

}
