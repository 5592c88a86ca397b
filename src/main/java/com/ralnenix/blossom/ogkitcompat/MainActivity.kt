/*
 * Hosts the app's bottom-navigation screen on top of BottomNavigationActivity, which receives the
 * bar and fragment-container view IDs from this class. createLayout inflates the view-binding
 * layout, themes the system bars through a hidden Compose view and hides the action bar's home,
 * title and logo. setUpBottomNavigationView then draws a Compose NavigationBar from the view
 * model's entries and reports taps back to the base class. Detour navigations are sent to the
 * shared navigator, and all other navigations go to the base class.
 */
package com.ralnenix.blossom.ogkitcompat

import android.content.res.Configuration
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import com.ralnenix.blossom.app.R
import com.ralnenix.blossom.app.databinding.AppMainActivityBinding
import com.ralnenix.blossom.ogkitcompat.navigation.DetourNavigation
import com.ralnenix.blossom.ui.components.navigationbar.NavigationBar
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationActivity
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.ui.ComposeThemeProvider
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import org.koin.java.KoinJavaComponent

class MainActivity : BottomNavigationActivity() {

    /**
     * Resolved from Koin on first access rather than at construction, and reused after that.
     */
    private val navigator: Navigator by lazy { KoinJavaComponent.get<Navigator>(Navigator::class.java) }
    private val composeThemeProvider: ComposeThemeProvider by lazy {
        KoinJavaComponent.get<ComposeThemeProvider>(ComposeThemeProvider::class.java)
    }
    /**
     * Assigned in createLayout; reading it earlier throws UninitializedPropertyAccessException, so
     * setUpBottomNavigationView relies on createLayout having run first.
     */
    private lateinit var binding: AppMainActivityBinding

    override fun createLayout() {
        enableEdgeToEdge()
        binding = AppMainActivityBinding.inflate(layoutInflater)
        // The theme is applied on a dummy view so that it configures the system bars.
        binding.dummy.setContent {
            composeThemeProvider.ComposeTheme {
            }
        }
        setContentView(binding.root)

        // The safe call skips these flags when the activity has no framework action bar.
        actionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(false)
            setDisplayShowTitleEnabled(false)
            setDisplayUseLogoEnabled(false)
        }
    }


    override val bottomNavigation: Int get() {
        return R.id.bottomnavigation
    }

    override val layoutContainer: Int get() {
        return R.id.main_fragment_container
    }

    override fun handleNavigation(navigation: Navigation) {
        // Redirects a DetourNavigation to its new URL and referer through the Koin navigator
        // instead of letting the base class handle it.
        if (navigation is DetourNavigation) {
            navigator.navigate(navigation.newUrl, navigation.referer)
        } else {
            super.handleNavigation(navigation)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Asks the delegate to rebuild the options menu after a configuration change such as
        // rotation.
        delegate.invalidateOptionsMenu()
    }

    override fun setUpBottomNavigationView() {
        binding.bottomnavigation.setContent {
            val catalog = KoinJavaComponent.get<MutableElementCatalog>(MutableElementCatalog::class.java)
            with(CatalogScope(catalog)) {
                // Turns the view model's state flow into Compose state, so the bar recomposes
                // whenever the entries change.
                val bottomNavigationViewEntries = bottomNavViewModel.bottomNavigationViewEntries.collectAsState()
                composeThemeProvider.ComposeTheme {
                    Box(
                        modifier = Modifier.semantics {
                            // Puts the bar after siblings that keep the default traversal index of
                            // 0 in accessibility order.
                            traversalIndex = 1f
                        },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        NavigationBar(items = bottomNavigationViewEntries.value) {
                            onNavigateToBottomNavigationTarget(it)
                        }
                    }
                }
            }
        }
    }
}
