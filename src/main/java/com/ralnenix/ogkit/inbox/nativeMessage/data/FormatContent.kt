package com.ralnenix.ogkit.inbox.nativeMessage.data

import java.io.InputStream

/**
 * Reads a message body for the XML parser: every href is replaced by its index in the returned
 * list of links (a URL's '&' is no valid XML), and the void tags img and br are closed.
 */
internal fun InputStream.formatContent(): Pair<InputStream, List<String>> {
    val links = mutableListOf<String>()
    val content = bufferedReader().readText()
        .replace(Regex("""href\s*=\s*"([^"]*)"""")) { match ->
            links.add(match.groupValues[1])
            "href=\"${links.lastIndex}\""
        }
        .replace(Regex("""<(img|br)\b[^>]*(?<!/)>""")) { match -> match.value.replace(">", "/>") }
    return content.byteInputStream() to links
}
