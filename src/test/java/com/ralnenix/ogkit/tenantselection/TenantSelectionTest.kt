/*
 * Renders the tenant selection dialog on its own in a Compose UI test, using the app's theme and
 * catalog scope from Koin. It checks that Germany is selected and taps Austria. Because the
 * selection follows the tenant through the main looper, it polls while idling that looper, then
 * checks the selection and the repository's tenant.
 */
package com.ralnenix.ogkit.tenantselection

import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.startContentProviders
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.ui.ComposeThemeProvider
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TenantSelectionTest {

    @Test
    fun theDialogListsBothCountriesAndATapChangesTheTenant() {
        val app = startContentProviders()
        // The unmerged manifest does not declare the activity that hosts the content.
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            // Registering ComponentActivity in the app's package lets runComposeUiTest start it as
            // the host.
            name = ComponentActivity::class.java.name
            packageName = app.packageName
        })
        val koin = GlobalContext.get()
        val themeProvider = koin.get<ComposeThemeProvider>()
        // The same scope is provided as a composition local and used as the dialog's receiver, so
        // the dialog and its children share one catalog.
        val catalogScope = CatalogScope(koin.get<MutableElementCatalog>())
        val tenantRepository = koin.get<TenantRepository>()
        runComposeUiTest {
            setContent {
                themeProvider.ComposeTheme {
                    CompositionLocalProvider(LocalCatalogScope provides catalogScope) {
                        catalogScope.TenantSelectionDialog(onDialogDismissed = {})
                    }
                }
            }
            onNodeWithText("Deutschland").assertIsSelected()
            // Austria starts unselected, which makes the tap a real change of tenant.
            onNodeWithText("Österreich").assertIsNotSelected().performClick()
            // the list follows the tenant through the main thread, which compose's waiting does not run
            waitUntil(timeoutMillis = 5_000) {
                // Each poll idles the main looper and then looks for a node that is both
                // "Österreich" and selected, for up to 5 seconds.
                ShadowLooper.idleMainLooper()
                onAllNodes(hasText("Österreich") and isSelected()).fetchSemanticsNodes().isNotEmpty()
            }
            onNodeWithText("Österreich").assertIsSelected()
            onNodeWithText("Deutschland").assertIsNotSelected()
        }
        // After the UI test ends, the repository itself reports the tenant that was chosen in the
        // dialog.
        assertEquals("Österreich", tenantRepository.tenant.displayName)
    }
}
