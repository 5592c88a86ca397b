/*
 * Holds one ComposableLambda built once from the shared body with classId 2, which falls to the
 * locale indicator branch.
 */
package com.ralnenix.ogkit.onboarding.elements

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsOnboardingLocaleIndicatorKt {
	@OptIn(ComposeCompilerApi::class)
	@JvmField
	val lambda_1: ComposableLambda = composableLambdaInstance(-2040648743, false, ComposableSingletonsOnboardingScreenLambda1(2).content)
}
