package com.ralnenix.ogkit.navigation

import android.content.Intent

/**
 * Whether an incoming link intent may be handled inside the app.
 */
sealed class DeepLinkHandlerSafeIntentState {

    /**
     * The link is one the app declares itself a handler of; [intent] carries it.
     */
    class Trusted(val intent: Intent) : DeepLinkHandlerSafeIntentState()

    /**
     * The link was delivered although the app does not declare a handler for it.
     */
    data object Untrusted : DeepLinkHandlerSafeIntentState()

    /**
     * The intent carries no link.
     */
    data object NoIntent : DeepLinkHandlerSafeIntentState()
}
