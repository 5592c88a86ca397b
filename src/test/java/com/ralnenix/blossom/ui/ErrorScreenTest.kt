/*
 * Renders PrimaryButtonM and the connection ErrorScreen directly in a Compose UI test, outside any
 * fragment, and checks their texts and click callbacks. startContentProviders brings up Koin,
 * which supplies the theme provider and the element catalog. The content is wrapped in that theme
 * and in LocalCatalogScope, so the components get the same theme and catalog as in the app. The
 * counters that the callbacks raise are checked after runComposeUiTest returns, and each must be
 * exactly one.
 */
package com.ralnenix.blossom.ui

import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.startContentProviders
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonM
import com.ralnenix.blossom.ui.components.error.ErrorScreen
import com.ralnenix.blossom.ui.components.error.ErrorType
import com.ralnenix.ogkit.ui.ComposeThemeProvider
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ErrorScreenTest {

    @Test
    fun aPrimaryButtonAndTheConnectionErrorScreenShowTheirTextsAndRunTheirActions() {
        val app = startContentProviders()
        // The unmerged manifest does not declare the activity that hosts the content.
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = ComponentActivity::class.java.name
            packageName = app.packageName
        })
        // the theme and the element catalog from Koin, as ComposeFragment takes them
        val koin = GlobalContext.get()
        val themeProvider = koin.get<ComposeThemeProvider>()
        val catalogScope = CatalogScope(koin.get<MutableElementCatalog>())
        // The callbacks below raise these counters. One click on each control must fire its own
        // callback once, so both counters end at 1.
        var taps = 0
        var reloads = 0
        runComposeUiTest {
            setContent {
                themeProvider.ComposeTheme {
                    CompositionLocalProvider(LocalCatalogScope provides catalogScope) {
                        Column {
                            catalogScope.PrimaryButtonM(text = "Continue", onClick = { taps++ }, modifier = Modifier)
                            catalogScope.ErrorScreen(errorType = ErrorType.CONNECTION, onRetryClick = { reloads++ })
                        }
                    }
                }
            }
            onNodeWithText("Continue").assertIsDisplayed().performClick()
            // These exact strings are what ErrorType.CONNECTION shows, so any change in the
            // wording fails the match.
            onNodeWithText("No internet connection").assertIsDisplayed()
            onNodeWithText("Please check your internet connection and try again.").assertIsDisplayed()
            onNodeWithText("Reload").assertIsDisplayed().performClick()
        }
        assertEquals(1, taps)
        assertEquals(1, reloads)
    }
}
