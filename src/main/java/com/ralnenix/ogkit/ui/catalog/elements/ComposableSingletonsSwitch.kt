/*
 * Wraps the switch content, `lambda-1` of ComposableSingletonsSwitchLambda1, into one shared
 * composable instance.
 */
package com.ralnenix.ogkit.ui.catalog.elements

@Suppress("ktlint")
internal object ComposableSingletonsSwitch {
    val `lambda-1` = androidx.compose.runtime.internal.composableLambdaInstance(
        -913467611, false,
        ComposableSingletonsSwitchLambda1.`lambda-1`
    )
}
