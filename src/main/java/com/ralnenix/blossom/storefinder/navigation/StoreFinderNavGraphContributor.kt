/*
 * Registers the store finder's overview and detail fragments as navigation destinations under
 * their resource ids. R.id.shopFinder is also the destination used by HandleAppOpenShopFinderLink,
 * so the two must stay in step.
 */
package com.ralnenix.blossom.storefinder.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.ralnenix.blossom.storefinder.R
import com.ralnenix.blossom.storefinder.ui.detail.StoreDetailPage
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderFragment
import com.ralnenix.ogkit.navigation.NavGraphContributor

class StoreFinderNavGraphContributor : NavGraphContributor {

    /**
     * Each fragment call adds one destination keyed by its id.
     */
    override fun createNavGraphEntries(navGraphBuilder: NavGraphBuilder) = with(navGraphBuilder) {
        fragment<StoreFinderFragment>(R.id.shopFinder)
        fragment<StoreDetailPage>(R.id.shopFinderDetail)
    }
}
