/*
 * Runs a single NavHostFragment stack: onCreate builds the nav graph from the registered
 * NavGraphContributors with the subclass's default start destination, and handleNavigation maps
 * each Navigation type onto it. Jetpack navigations push a destination, with slide animations when
 * requested. The two reset types rebuild the graph at a new start destination and recreate the
 * activity, clearing the intent data first. Other types go to NavigationActivity.
 */
package com.ralnenix.ogkit.navigation

import android.os.Bundle

import androidx.annotation.IdRes
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions

import es.bonprix.bonprix.R

import org.koin.android.ext.android.getKoin

abstract class SingleStackNavigationActivity: NavigationActivity() {

    abstract val navHostFragment: NavHostFragment

    @IdRes
    protected abstract fun getDefaultStartDestination(): Int

    override fun handleNavigation(navigation: Navigation) {
        when(navigation) {
            is Navigation.JetpackNavigation -> {
                navHostFragment.navController.navigate(
                    resId = navigation.id,
                    args = navigation.arguments,
                    navOptions = if(navigation.useDefaultAnimations)
                        navOptions {
                            // With default animations the new screen slides in from the right and
                            // popping reverses the direction; otherwise empty options add no
                            // custom animations.
                            anim {
                                enter = R.anim.slide_in_right
                                exit = R.anim.slide_out_left
                                popEnter = R.anim.slide_in_left
                                popExit = R.anim.slide_out_right
                            }
                        }
                    else
                        navOptions { }
                )
            }
            is Navigation.ResetDestination -> {
                // Cleared before recreate(), so the recreated activity, which keeps this intent,
                // no longer carries the link data.
                intent.data = null
                navigation.startDestination.let {
                    setupNavigation(it.id, it.arguments)
                }
                recreate()
            }
            is Navigation.ResetEverything -> {
                intent.data = null
                // navigation is nullable here; when it is null the graph is not rebuilt, but the
                // activity is still recreated.
                navigation.navigation?.let {
                    setupNavigation(it.id, it.arguments)
                }
                recreate()
            }
            else -> super.handleNavigation(navigation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupNavigation(getDefaultStartDestination(), null)
    }

    /**
     * Contributors are fetched from Koin on each call, and distinctBy on the class keeps one
     * instance per contributor class, so a class registered twice adds its entries only once.
     * setGraph replaces any existing graph and passes args to the start destination.
     */
    private fun setupNavigation(@IdRes startDestination: Int, args: Bundle?) {
        val navController = navHostFragment.navController
        navController.setGraph(
            navController.createGraph(startDestination = startDestination) {

                /* Dynamically discover graph contributors and add them to the graph */
                getKoin()
                    .getAll<NavGraphContributor>()
                    .distinctBy { it::class }
                    .forEach { it.createNavGraphEntries(this) }

            },
            args
        )
    }
}
