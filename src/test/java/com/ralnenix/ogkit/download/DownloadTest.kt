package com.ralnenix.ogkit.download

import app.startContentProviders
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.download.data.DownloadRepository
import com.ralnenix.ogkit.download.ui.DownloadUrlHandler
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import es.bonprix.bonprix.R
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    @Test
    fun aBase64PdfUrlOpensTheDownloadScreenAndIsSavedAsFile() {
        startContentProviders()
        val koin = GlobalContext.get()
        val pdf = "%PDF-1.4\n%%EOF\n".toByteArray()
        val dataUrl = "data:application/pdf;base64," + Base64.getEncoder().encodeToString(pdf)

        val handler = koin.getAll<UrlHandler>().filterIsInstance<DownloadUrlHandler>().single()
        val navigation = handler.handleUrl(emptyMap(), dataUrl, null) as Navigation.JetpackNavigation
        assertEquals(R.id.download, navigation.id)

        val result = runBlocking { koin.get<DownloadRepository>().downloadFile(navigation.url, null) }
        val file = (result as Either.Success).value
        assertArrayEquals(pdf, file.readBytes())
    }
}
