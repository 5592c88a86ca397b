/*
 * Renders onboarding catalog entries from one body that branches on classId and casts the untyped
 * second argument to the matching spec. Each singleton object wraps an instance of this class in a
 * ComposableLambda. The screen branch layers the background under OnboardingUI2, and the indicator
 * branch builds a rounded, tinted, clickable row.
 */
package com.ralnenix.ogkit.onboarding.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.push.ui.LinkToSystemSettingsDialog3
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGColors
import com.ralnenix.ogkit.ui.theme.LocalOGTypography

// One shared catalog entry body; classId selects screen (0), background (1) or locale indicator (other).
internal class ComposableSingletonsOnboardingScreenLambda1(private val classId: Int) {
	val content: @Composable (CatalogScope, Any?) -> Unit = { p1, p2 ->
		when (classId) {
			0 -> {
				// The cast throws ClassCastException for any other type, so each classId must be
				// paired with its spec type.
				val spec = p2 as OnboardingScreenSpec
				Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
					// Drawn first inside the Box, so the UI composed after it sits on top.
					p1.OnboardingBackground(Modifier.fillMaxSize(), null)
					val colors = LocalOGColors.current
					// The on-dark text colour applies only to OnboardingUI2, not to the
					// background.
					CompositionLocalProvider(
						LocalContentColor provides colors.text.ondark
					) {
						OnboardingUI2(p1 = p1, spec = spec)
					}
				}
			}
			1 -> {
				val spec = p2 as OnboardingBackgroundSpec
				val images = spec.images
				OGKitOnboardingBackground(modifier = spec.modifier, images = images, null, null)
			}
			else -> {
				val spec = p2 as OnboardingLocaleIndicatorSpec
				val shape = RoundedCornerShape(28.dp)
				// Clip comes before clickable and background, so the press indication and the
				// rectangle background are both cut to the 28 dp rounded shape.
				val localeModifier = spec.modifier.clip(shape).clickable(onClick = spec.onClick)
				val colors = LocalOGColors.current
				// Padding follows background, so the tint also covers the 8 dp start, top and
				// bottom insets and the 16 dp end inset.
				val backgroundModifier = localeModifier.background(
					shape = RectangleShape,
					color = colors.background.background100_15
				).padding(start = 8.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
				Row(
					modifier = backgroundModifier,
					horizontalArrangement = Arrangement.Start,
					verticalAlignment = Alignment.CenterVertically
				) {
					Image(
						painter = spec.imagePainter,
						contentDescription = null
					)
					Spacer(modifier = Modifier.width(8.dp))
					val typography = LocalOGTypography.current
					ProvideTextStyle(value = typography.section) {
						LinkToSystemSettingsDialog3(number = 1, spec = spec)
					}
				}
			}
		}
	}
}
