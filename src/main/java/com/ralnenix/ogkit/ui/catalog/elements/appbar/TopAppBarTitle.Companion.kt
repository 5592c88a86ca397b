/*
 * Maps "toolbar_logo" to the Logo title; any other string, or null as empty, becomes Text.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

fun TopAppBarTitle.Companion.fromString(string: String?): TopAppBarTitle {
    return if (string == "toolbar_logo") {
        TopAppBarTitle.Logo
    } else {
        TopAppBarTitle.Text(string?: "")
    }
}
