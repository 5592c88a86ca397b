/*
 * Holds one ComposableLambda built once from the shared body with classId 0, so the screen entry
 * is reused across compositions.
 */
package com.ralnenix.ogkit.onboarding.elements

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsOnboardingScreenKt {
	@OptIn(ComposeCompilerApi::class)
	@JvmField
	val lambda_1: ComposableLambda = composableLambdaInstance(-1936583088, false, ComposableSingletonsOnboardingScreenLambda1(0).content)
}
