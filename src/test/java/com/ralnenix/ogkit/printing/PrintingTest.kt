/*
 * Replaces PrintManager and WebView with shadows so that a page's print event can be followed all
 * the way to the print service. The test sends the event through the web bridge and waits for a
 * job to be recorded. It checks that the job's name comes from the event's title and that the
 * adapter was built from the WebView's last loaded URL.
 */
package com.ralnenix.ogkit.printing

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.launchMainActivity
import app.waitFor
import app.webBridge
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", shadows = [PrintingTest.PrintService::class, PrintingTest.PrintingWebView::class])
class PrintingTest {

    /** Android's print service as the app reaches it (Robolectric has none): it keeps the print jobs handed to it. */
    @Implements(PrintManager::class)
    class PrintService {
        /**
         * Jobs are kept in call order as name and adapter pairs. Each PrintManager instance has
         * its own shadow, so the test extracts the one that belongs to the activity.
         */
        val jobs = mutableListOf<Pair<String, PrintDocumentAdapter>>()

        @Implementation
        fun print(printJobName: String, documentAdapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
            jobs += printJobName to documentAdapter
            // No PrintJob object is made; the test only looks at the recorded pair.
            return null
        }
    }

    /** Robolectric's WebView, which makes no print adapter of its page: here one that names the page. */
    @Implements(WebView::class)
    class PrintingWebView : ShadowWebView() {
        @Implementation
        fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter = PageAdapter(lastLoadedUrl)
    }

    class PageAdapter(val page: String?) : PrintDocumentAdapter() {
        /**
         * Layout and write do nothing; the adapter only carries the page.
         */
        override fun onLayout(old: PrintAttributes?, new: PrintAttributes?, cancel: CancellationSignal?, callback: LayoutResultCallback?, extras: Bundle?) = Unit
        override fun onWrite(pages: Array<out PageRange>?, out: ParcelFileDescriptor?, cancel: CancellationSignal?, callback: WriteResultCallback?) = Unit
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun thePagesPrintEventHandsTheWebViewsPageToAndroidsPrintService() {
        lateinit var activity: Activity
        launchMainActivity().onActivity { activity = it }
        compose.waitForIdle()
        // the activity's print manager, made while the device has no print service, and then a device that prints
        val printService = Shadow.extract<PrintService>(activity.getSystemService(PrintManager::class.java))
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_PRINTING, true)

        webBridge(activity).update("print", """{"title":"Order 42","url":"https://localhost:8080/de/order/42"}""")
        // Polls until the print event has passed from the bridge to the print service.
        waitFor { printService.jobs.isNotEmpty() }
        val (name, adapter) = printService.jobs.single()
        assertEquals("Order 42", name)
        // The expected page is the one the WebView had loaded, not the url field of the event.
        assertEquals("https://localhost:8080/de/", (adapter as PageAdapter).page)
    }
}
