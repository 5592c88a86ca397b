/*
 * Adds the settings feature's screens to a shared navigation graph: a fragment destination for the
 * settings screen and an activity destination that opens the open-source licenses menu.
 */
package com.ralnenix.blossom.settings.navigation

import androidx.navigation.ActivityNavigator
import androidx.navigation.ActivityNavigatorDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.ralnenix.blossom.settings.R
import com.ralnenix.blossom.settings.ui.SettingsFragment
import com.ralnenix.ogkit.navigation.NavGraphContributor

class SettingsNavGraphContributor : NavGraphContributor {

    override fun createNavGraphEntries(navGraphBuilder: NavGraphBuilder) {
        // R.id.settings is the id that SettingsUrlHandler returns, so keep the two in step or URL
        // navigation will have no matching destination.
        navGraphBuilder.destination(
            FragmentNavigatorDestinationBuilder(
                navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java),
                R.id.settings,
                SettingsFragment::class,
            )
        )
        // The licenses destination uses the activity navigator, so it launches
        // OssLicensesMenuActivity as its own activity instead of hosting a fragment.
        val activityNavigator = navGraphBuilder.provider.getNavigator(ActivityNavigator::class.java)
        navGraphBuilder.destination(
            ActivityNavigatorDestinationBuilder(activityNavigator, R.id.ossLicences).apply {
                activityClass = OssLicensesMenuActivity::class
            }
        )
    }
}
