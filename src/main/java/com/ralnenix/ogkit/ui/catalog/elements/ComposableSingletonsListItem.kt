/*
 * Wraps the list item content, `lambda-5` of ComposableSingletonsSwitchLambda1, into one shared
 * composable instance.
 */
package com.ralnenix.ogkit.ui.catalog.elements

@Suppress("ktlint")
internal object ComposableSingletonsListItem {
    val `lambda-1` = androidx.compose.runtime.internal.composableLambdaInstance(
        -699945486, false,
        ComposableSingletonsSwitchLambda1.`lambda-5`
    )
}
