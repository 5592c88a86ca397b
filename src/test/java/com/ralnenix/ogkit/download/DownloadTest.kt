/*
 * Sends a base64 data URL holding a tiny PDF through the navigator, then polls until the download
 * screen starts a viewer. It checks that the ACTION_VIEW intent uses the content scheme, the PDF
 * type, the read grant and the app's file provider authority. It also checks that the file the URI
 * names, under cacheDir/downloads, holds exactly the original bytes.
 */
package com.ralnenix.ogkit.download

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.launchMainActivity
import com.ralnenix.ogkit.navigation.Navigator
import java.io.File
import java.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aBase64PdfUrlOpensTheDownloadScreenWhichSavesItAndHandsItToAViewerAsContentUri() {
        val scenario = launchMainActivity()
        compose.waitForIdle()
        // A minimal PDF header and end marker; the bytes only need to arrive unchanged.
        val pdf = "%PDF-1.4\n%%EOF\n".toByteArray()
        val dataUrl = "data:application/pdf;base64," + Base64.getEncoder().encodeToString(pdf)

        val navigator = GlobalContext.get().get<Navigator>()
        navigator.navigate(navigator.getWebNavigation(dataUrl, null)!!)
        var viewIntent: Intent? = null
        // Each poll idles the main looper so that the saving and hand-off can proceed. The first
        // intent found is kept because nextStartedActivity removes it from the queue.
        compose.waitUntil(15_000) {
            ShadowLooper.idleMainLooper()
            scenario.onActivity { viewIntent = viewIntent ?: shadowOf(it).nextStartedActivity }
            viewIntent != null
        }
        val intent = viewIntent!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("content", intent.data!!.scheme)
        assertEquals("application/pdf", intent.type)
        // The mask isolates the read grant, so other flags set on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        assertEquals("${app.BuildConfig.APPLICATION_ID}.ogkit.download.fileprovider", intent.data!!.authority)
        // the file that the URI names holds the PDF
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The URI's last path segment is the file name inside the downloads folder of the cache
        // directory.
        assertArrayEquals(pdf, File(app.cacheDir, "downloads/" + intent.data!!.lastPathSegment).readBytes())
    }
}
