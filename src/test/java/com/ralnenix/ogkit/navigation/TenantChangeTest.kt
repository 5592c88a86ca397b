/*
 * Taps a link to the other country's shop inside the main activity's WebView and checks the
 * country change dialog. Declining closes the dialog and keeps the tenant "de". Accepting switches
 * the tenant to "at", and the test waits until the recreated activity's WebView loads the https
 * form of the link. The scenario is then closed.
 */
package com.ralnenix.ogkit.navigation

import android.app.Activity
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.launchMainActivity
import app.tapLink
import app.waitFor
import app.webViews
import com.ralnenix.ogkit.base.tenant.TenantRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TenantChangeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aLinkToTheOtherCountrysShopAsksToChangeTheCountry() {
        val scenario = launchMainActivity()
        compose.waitForIdle()
        val tenantRepository = GlobalContext.get().get<TenantRepository>()
        // The activity is looked up again on every call because the tenant change recreates it.
        // onActivity runs its block before returning, so the lateinit value is set in time.
        fun currentActivity(): Activity { lateinit var activity: Activity; scenario.onActivity { activity = it }; return activity }
        // the user taps a link to the Austrian shop (at.json's host) in the German shop's page
        fun tapAustrianLink(): AlertDialog {
            tapLink(webViews(currentActivity().window.decorView).single(), "http://127.0.0.1:8080/at/sale")
            // Idling lets the dialog be shown before it is read as the latest dialog.
            ShadowLooper.idleMainLooper()
            return ShadowDialog.getLatestDialog() as AlertDialog
        }

        val dialog = tapAustrianLink()
        // The message names the current country first, then the target country.
        assertEquals("Countrychange dialog message: Deutschland, Österreich", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        // Declining must leave the tenant unchanged.
        assertEquals("de", tenantRepository.tenant.identifier)

        tapAustrianLink().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both conditions must hold at once: the tenant has switched, and a WebView in the newest
        // activity has loaded the link, rewritten from http to https.
        waitFor {
            tenantRepository.tenant.identifier == "at" &&
                webViews(currentActivity().window.decorView).any { shadowOf(it).lastLoadedUrl == "https://127.0.0.1:8080/at/sale" }
        }
        // the activity that the tenant change recreated, left open, keeps the next tests' Compose from idling
        scenario.close()
    }
}
