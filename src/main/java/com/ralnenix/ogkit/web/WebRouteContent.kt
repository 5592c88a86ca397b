/*
 * Shows the web destination by decoding the back stack entry's arguments into a WebRoute, using
 * the types the destination declares, and passing it to WebScreen.
 */
package com.ralnenix.ogkit.web

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments
import com.ralnenix.ogkit.web.ui.WebScreen

@SuppressLint("RestrictedApi")
@Composable
fun AnimatedContentScope.WebRouteContent(backStackEntry: NavBackStackEntry) {
    // An empty Bundle stands in when the entry has no arguments, so decoding still runs.
    val arguments = backStackEntry.arguments ?: Bundle()
    WebScreen(
        WebRoute.serializer().decodeArguments(
            arguments,
            backStackEntry.destination.arguments.mapValues { it.value.type }
        )
    )
}
