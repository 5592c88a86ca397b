/*
 * Installs a navigation graph built from every NavGraphContributor registered in Koin, starting at
 * the destination id passed in the fragment arguments. onCreate passes that id to getNavGraph and
 * hands the remaining arguments to setGraph. Fade-through transitions are set whether or not
 * arguments exist.
 */
package com.ralnenix.ogkit.bottomNavigation.navigation

import android.os.Bundle
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.transition.MaterialFadeThrough
import com.ralnenix.ogkit.navigation.NavGraphContributor
import org.koin.android.ext.android.getKoin

/**
 * Navigation host fragment whose graph is built from all registered [NavGraphContributor]s.
 */
class BottomNavHostFragment : NavHostFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = this.arguments
        if (arguments != null) {
            // If the key is missing, getInt returns 0, and 0 becomes the start destination id.
            val navGraph = getNavGraph(arguments.getInt(KEY_START_DESTINATION_ID))
            // The code works on a clone so the fragment's own arguments keep the key, while the
            // start destination receives every argument except it.
            arguments.clone()
                .let { it as Bundle }
                .apply { remove(KEY_START_DESTINATION_ID) }
                .also { navController.setGraph(navGraph, it) }
        }
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
    }

    fun getNavGraph(startDestId: Int): NavGraph {
        val navGraphBuilder = NavGraphBuilder(
            navController.navigatorProvider,
            0,
            startDestId
        )

        // Only one contributor per class adds its entries
        getKoin().getAll<NavGraphContributor>()
            .distinctBy { it::class }
            .forEach { it.createNavGraphEntries(navGraphBuilder) }

        return navGraphBuilder.build()
    }

    companion object {
        const val KEY_START_DESTINATION_ID = "start_destination"
    }
}
