/*
 * Groups a theme's colors into immutable data classes, one per UI area, so callers read a value by
 * path, such as text.primary or background.button.primaryPressed. Every field outside Placeholder
 * has no default and must be passed when a set is built. As data classes, the groups compare by
 * value and offer copy for making variants.
 */
package com.ralnenix.ogkit.ui.theme

import androidx.compose.ui.graphics.Color

data class OGColors(
	val accent: Accent,
	val background: Background,
	val navigationBarElement: NavigationBarElement,
	val overlay: Overlay,
	val primary: Primary,
	val secondary: Secondary,
	val text: Text,
	val topAppBarElement: TopAppBarElement
) {
	data class Accent(
		val danger: Color,
		val sale: Color,
		val success: Color,
		val warning: Color
	)

	/**
	 * A Background can be built only after its Button and Placeholder objects exist.
	 */
	data class Background(
		val background0: Color,
		val background0_20: Color,
		val background10: Color,
		val background100: Color,
		val background100_15: Color,
		val background20: Color,
		val background40: Color,
		val background60: Color,
		val background80: Color,
		val badge: Color,
		val elevation: Color,
		val splashscreen: Color,
		val button: Button,
		val placeholder: Placeholder
	) {
		data class Button(
			val primaryDefault: Color,
			val primaryDisabled: Color,
			val primaryPressed: Color,
			val secondaryDefault: Color,
			val secondaryDisabled: Color,
			val secondaryPressed: Color
		)

		/**
		 * Placeholder is the only group whose fields all have defaults, so Placeholder() needs no
		 * arguments.
		 */
		data class Placeholder(
			val externalContent: Color = Color(0xFFB7FFB4),
			val nativeContent: Color = Color(0xFFFFFCB6),
			val spacing: Color = Color(0x999D00FF)
		)
	}

	data class NavigationBarElement(
		val background: Color,
		val active: Color,
		val activeIndicator: Color,
		val inactive: Color,
	)

	data class Overlay(val solid10: Color, val solid30: Color, val solid60: Color)

	data class Primary(val primary100: Color, val primary150: Color, val primary50: Color)

	data class Secondary(
		val secondary100: Color,
		val secondary150: Color,
		val secondary50: Color
	)

	data class Text(
		val badge: Color,
		val black: Color,
		val subtle: Color,
		val subtleLite: Color,
		val disabled: Color,
		val ondark: Color,
		val onlight: Color,
		val onprimary: Color,
		val primary: Color,
		val sale: Color
	)

	/**
	 * Search colors are read one level deeper, as topAppBarElement.search.input.
	 */
	data class TopAppBarElement(
		val background: Color,
		val action: Color,
		val title: Color,
		val search: Search,
	){
		data class Search(
			val default: Color,
			val input: Color,
		)
	}
}
