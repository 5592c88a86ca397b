/*
 * Holds three shared composable wrappers, built once when this object is first accessed. They
 * point at the primary, secondary and tertiary button content in
 * ComposableSingletonsSwitchLambda1, whose lambda numbers are shifted by one from these.
 */
package com.ralnenix.ogkit.ui.catalog.elements

@Suppress("ktlint")
internal object ComposableSingletonsButtons {
    val `lambda-1` = androidx.compose.runtime.internal.composableLambdaInstance(
        -812031366, false,
        ComposableSingletonsSwitchLambda1.`lambda-2`
    )
    val `lambda-2` = androidx.compose.runtime.internal.composableLambdaInstance(
        1067607423, false,
        ComposableSingletonsSwitchLambda1.`lambda-3`
    )
    val `lambda-3` = androidx.compose.runtime.internal.composableLambdaInstance(
        -146493698, false,
        ComposableSingletonsSwitchLambda1.`lambda-4`
    )
}
