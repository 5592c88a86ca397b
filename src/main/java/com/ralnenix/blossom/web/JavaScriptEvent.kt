package com.ralnenix.blossom.web

/**
 * The JavaScript services that report actions over the web bridge.
 */
enum class JavaScriptEvent {
    Ariadne,
}
