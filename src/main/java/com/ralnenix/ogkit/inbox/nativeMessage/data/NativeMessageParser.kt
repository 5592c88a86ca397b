/*
 * Parses a native-message XML document into a NativeMessageModel made of sections plus footnote
 * lines, using an XmlPullParser. parseMessage gets the XML text and a list of links from
 * formatContent, and anchors pick a link from that list by the integer index in their href.
 * parseBody skips elements until it finds the body whose id is native_view, then reads each
 * section: footnote sections collect text lines, and other sections collect headlines, paragraphs,
 * images, buttons and galleries. Each helper leaves the parser cursor at a fixed position, and the
 * callers depend on that position. Every failure ends up as Either.Error wrapping
 * UnexpectedException.
 */
package com.ralnenix.ogkit.inbox.nativeMessage.data

import android.util.Base64
import android.util.Xml
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParser.END_DOCUMENT
import org.xmlpull.v1.XmlPullParser.END_TAG
import org.xmlpull.v1.XmlPullParser.START_TAG
import org.xmlpull.v1.XmlPullParser.TEXT
import org.xmlpull.v1.XmlPullParserException

private typealias ParserResult<T> = Either<OGKitError, T>

internal object NativeMessageParser {

    // Any Exception, including parser errors, a bad href index or "No body found", becomes
    // UnexpectedException, and `use` closes the stream in every case.
    fun parseMessage(inputStream: InputStream): ParserResult<NativeMessageModel> = try {
        inputStream.use { stream ->
            val parser: XmlPullParser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)

            val (xml, links) = stream.formatContent()
            parser.setInput(xml, null)
            // Moves to the root start tag, so parseBody iterates over the root's children.
            parser.nextTag()

            val message = parser.parseBody(links)
            return@use Either.Success(message)
        }
    } catch (e: Exception) {
        Either.Error(OGKitError.UnexpectedException(e))
    }

    private fun XmlPullParser.parseBody(links: List<String>): NativeMessageModel {
        // Loops over the root's children until the root's end tag; text and other non-start events
        // are passed over.
        while (next() != END_TAG && eventType != END_DOCUMENT) {
            if (eventType != START_TAG) continue

            // Only the first body with id native_view is parsed, because the method returns as
            // soon as it has built the model.
            if (name == "body" && getAttributeValue(null, "id") == "native_view") {
                val sections = arrayListOf<NativeMessageUIElement.Section>()
                val footnote = arrayListOf<String>()
                // Each child of the body must be a section start tag, otherwise require throws.
                while (nextAndSkipEmptyLines() != END_TAG && eventType != END_DOCUMENT) {
                    require(START_TAG, null, "section")
                    when (val sectionType = getAttributeValue(null, "id")) {
                        "footnote" -> {
                            val text = buildList {
                                // For every child, readText reads its text and leaves the cursor
                                // on the child's end tag, so the next call reaches either another
                                // child or the section's closing tag; child tag names are not
                                // checked.
                                while (nextAndSkipEmptyLines() != END_TAG) {
                                    add(readText())
                                }
                            }
                            footnote.addAll(text)
                        }

                        else -> {
                            val elements = arrayListOf<NativeMessageUIElement>()
                            while (nextAndSkipEmptyLines() != END_TAG) {
                                when (name) {
                                    "h1" -> elements.add(NativeMessageUIElement.Headline(readText()))

                                    "p" -> elements.add(NativeMessageUIElement.Paragraph(readText()))

                                    "img" -> elements.add(this.parseImage())

                                    "a" -> {
                                        // The href is an index into links, so href="2" selects
                                        // links[2]; a non-numeric or out-of-range value fails the
                                        // whole parse.
                                        val href = getAttributeValue(null, "href")!!.toInt()
                                        val link = links[href]
                                        // Anchor content is either text, which makes a Button, or
                                        // an img, which makes a linked image.
                                        val element = if (nextAndSkipEmptyLines() == TEXT) {
                                            val text = text

                                            NativeMessageUIElement.Button(
                                                text,
                                                link,
                                            ).also {
                                                // If it is a text we have to proceed to the closing tag
                                                if (nextAndSkipEmptyLines() != END_TAG) {
                                                    throwParserException("Closing a tag expected")
                                                }
                                            }
                                        } else if (name == "img") {
                                            // parseImage leaves the cursor on the img end tag, so
                                            // the following event must be the closing tag of the
                                            // anchor.
                                            parseImage().copy(
                                                link = link,
                                            ).also {
                                                if (nextAndSkipEmptyLines() != END_TAG) {
                                                    throwParserException("Closing a tag expected")
                                                }
                                            }
                                        } else {
                                            throwParserException("Unexpected element found")
                                        }

                                        elements.add(element)
                                    }

                                    "div" -> {
                                        // The only div accepted is a gallery, and it produces a
                                        // single Gallery element.
                                        if (getAttributeValue(null, "class") != "gallery") {
                                            throwParserException("div is not a gallery")
                                        }

                                        val images = arrayListOf<NativeMessageUIElement>()

                                        // In a gallery, an anchor yields a linked image with
                                        // optional alternate text, and a bare img yields an
                                        // unlinked image.
                                        while (nextAndSkipEmptyLines() != END_TAG) {
                                            when (name) {
                                                "a" -> {
                                                    val href = getAttributeValue(null, "href")!!.toInt()
                                                    val link = links[href]
                                                    // Moves from the anchor start tag to its first
                                                    // non-whitespace event, which has to be an img.
                                                    nextAndSkipEmptyLines()
                                                    if (name != "img") {
                                                        throwParserException("img element expected")
                                                    }
                                                    val imageElement = parseImage()

                                                    // We either have a `/img` tag or  `/img` and text if the alternate text is set
                                                    val element = when (nextAndSkipEmptyLines()) {
                                                        END_TAG -> imageElement.copy(link = link)
                                                        TEXT -> imageElement.copy(
                                                            text = text.trim(),
                                                            link = link
                                                        ).also {
                                                            if (nextAndSkipEmptyLines() != END_TAG) {
                                                                throwParserException("Closing a tag expected")
                                                            }
                                                        }

                                                        else -> throwParserException("Unexpected element found")
                                                    }
                                                    images.add(element)
                                                }

                                                "img" -> {
                                                    images.add(parseImage())
                                                }
                                            }
                                        }

                                        elements.add(NativeMessageUIElement.Gallery(images))
                                    }
                                }
                            }
                            // A section without an id reaches this point with null and fails
                            // through `!!`; unknown ids fail with a parser exception.
                            sections.add(
                                when (sectionType!!) {
                                    "title_text_button" -> NativeMessageUIElement.Section.TitleTextButton(elements)
                                    "image_title_text_button" -> NativeMessageUIElement.Section.ImageTitleTextButton(
                                        elements,
                                    )

                                    "images_title_text_button" -> NativeMessageUIElement.Section.ImagesTitleTextButton(
                                        elements,
                                    )

                                    "title_images" -> NativeMessageUIElement.Section.TitleImages(elements)
                                    else -> throwParserException("$sectionType is not a supported section type")
                                }
                            )
                        }
                    }
                }
                return NativeMessageModel(sections, footnote)
            } else {
                // Skip the tags we don't care about
                check(eventType == START_TAG) { "Skip expected to be called on start tag" }
                var depth = 1
                while (depth != 0) {
                    when (next()) {
                        END_TAG -> depth--
                        START_TAG -> depth++
                        END_DOCUMENT -> break
                    }
                }
            }
        }
        // Reached when the root has no native_view body, or the document ends first.
        throw IllegalArgumentException("No body found")
    }

    // Builds an image from the src attribute; the caller sets text and link afterwards with copy.
    private fun XmlPullParser.parseImage(): NativeMessageUIElement.ImageElement {
        val src = getAttributeValue(null, "src")
        val image: NativeMessageUIElement.Image = when {
            src == null -> {
                throwParserException("src is null")
            }

            // A src starting with "data" is treated as a data URI, and only the part after its
            // first comma is Base64-decoded.
            src.startsWith("data") -> {
                val bytes = Base64.decode(src.substringAfter(","), Base64.DEFAULT)
                NativeMessageUIElement.Image.Encoded(bytes)
            }

            else -> NativeMessageUIElement.Image.Url(src)
        }

        // Steps off the img start tag; for a self-closing <img/> the parser reports a separate end
        // tag, so the cursor lands on it.
        next()
        return NativeMessageUIElement.ImageElement(image = image, text = null, link = null)
    }

    // Expects text directly after the start tag, e.g. <h1> Hi </h1> gives "Hi", and nextTag then
    // leaves the cursor on </h1>.
    private fun XmlPullParser.readText(): String {
        if (next() != TEXT) throwParserException("Text was expected")
        return text.trim().also {
            nextTag()
        }
    }

    /**
     * Moves the parser to the next element, skipping all empty lines.
     */
    private fun XmlPullParser.nextAndSkipEmptyLines(): Int {
        var nextEvent = next()
        // Whitespace-only text between tags is skipped, while text that has content is returned as
        // a TEXT event.
        while (eventType == TEXT && isWhitespace) {
            nextEvent = next()
        }
        return nextEvent
    }

    // The current line number is added to the message so a malformed document points to where
    // parsing stopped.
    private fun XmlPullParser.throwParserException(text: String): Nothing = throw XmlPullParserException(
        "$text in line: $lineNumber"
    )
}
