package com.ralnenix.blossom.deals.ui.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.fromHtml

/** This HTML as styled text; a tapped link is handed to [onLinkClick] with its url. */
fun String.fromHtml(onLinkClick: (url: String, link: LinkAnnotation) -> Unit): AnnotatedString =
    AnnotatedString.fromHtml(this, linkInteractionListener = { onLinkClick((it as LinkAnnotation.Url).url, it) })
