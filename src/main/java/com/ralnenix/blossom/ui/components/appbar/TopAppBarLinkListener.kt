package com.ralnenix.blossom.ui.components.appbar

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

/** Runs [action] on a click on any link. */
internal fun clickLinkListener(action: () -> Unit) = LinkInteractionListener { _ -> action() }

/** Passes the URL of a clicked URL link to [onLinkClick]; other links are ignored. */
internal fun urlLinkListener(onLinkClick: (link: String) -> Unit) = LinkInteractionListener { link ->
    if (link is LinkAnnotation.Url) {
        // The URL is passed on as is; nothing here checks or opens it.
        onLinkClick(link.url)
    }
}
