/*
 * Holds one ComposableLambda built once from the shared body with classId 1, so the background
 * entry is reused across compositions.
 */
package com.ralnenix.ogkit.onboarding.elements

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsOnboardingBackgroundKt {
	@OptIn(ComposeCompilerApi::class)
	@JvmField
	val lambda_1: ComposableLambda = composableLambdaInstance(1503617226, false, ComposableSingletonsOnboardingScreenLambda1(1).content)
}
