/*
 * Covers two inbox paths. The overview URL should route to the inboxOverview destination and show
 * the empty-state placeholder. NativeMessageParser should turn an HTML body into typed sections
 * plus footnotes, and it should return an Error when a title_text_button section lacks its link.
 */
package com.ralnenix.ogkit.inbox

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.launchMainActivity
import app.startContentProviders
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.inbox.nativeMessage.data.NativeMessageParser
import com.ralnenix.ogkit.inbox.nativeMessage.data.NativeMessageUIElement
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import es.bonprix.bonprix.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class InboxTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theInboxUrlOpensTheOverviewWithItsEmptyState() {
        launchMainActivity()
        compose.waitForIdle()
        val navigator = GlobalContext.get().get<Navigator>()
        // the inbox handler takes the URL once the inbox configuration (its supported URLs) is read
        val navigation = runBlocking {
            withTimeout(5_000) {
                var navigation: Navigation? = null
                while (navigation == null) {
                    // getWebNavigation returns null until the configuration is read. null.also {
                    // delay(50) } pauses and still yields null, so the loop retries every 50 ms,
                    // about 100 times before the 5 s timeout ends it.
                    navigation = navigator.getWebNavigation("app://inbox/overview/", null) ?: null.also { delay(50) }
                }
                navigation
            }
        }
        // The cast fails the test if the URL was routed as any other kind of navigation.
        assertEquals(R.id.inboxOverview, (navigation as Navigation.JetpackNavigation).id)
        navigator.navigate(navigation)
        compose.waitForIdle()
        // no messages in the inbox: the overview shows its placeholder
        compose.onNode(hasText("Inbox overview placeholder text")).assertExists()
    }

    @Test
    fun theParserTurnsANativeBodyIntoSectionsAndFailsOnAnIncompleteSection() {
        startContentProviders()
        val parser = GlobalContext.get().get<NativeMessageParser>()
        // The section ids decide each section's type. The raw & in the link checks that the parser
        // keeps the query string as written, a=1&b=2.
        val body = """<html><head><title>Sale</title></head><body id="native_view">
            <section id="title_text_button"><h1>Summer sale</h1><p>All dresses reduced</p>
            <a href="http://localhost:8080/de/sale?a=1&b=2">Shop now</a></section>
            <section id="footnote"><p>Online only.</p></section>
            </body></html>"""
        val message = (parser.parseMessage(body.byteInputStream()) as Either.Success).value
        // single() expects exactly one section: the footnote section is collected into footnotes,
        // not sections.
        val section = message.sections.single() as NativeMessageUIElement.Section.TitleTextButton
        assertEquals("Summer sale", section.title.text)
        assertEquals("All dresses reduced", section.description.text)
        assertEquals(NativeMessageUIElement.Button("Shop now", "http://localhost:8080/de/sale?a=1&b=2"), section.button)
        assertEquals(listOf("Online only."), message.footnotes)

        // a title_text_button section needs its button
        val incomplete = body.replace(Regex("<a .*</a>"), "")
        assertTrue(parser.parseMessage(incomplete.byteInputStream()) is Either.Error)
    }
}
