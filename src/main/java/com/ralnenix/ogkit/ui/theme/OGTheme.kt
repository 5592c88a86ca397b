/*
 * Builds the default color, typography and asset sets for the OG design system and installs them
 * for Compose content. Each default set is a top-level value that is also the fallback of its
 * static composition local, so a read outside any provider still gets the defaults. OGTheme binds
 * the three locals through CompositionLocalProvider and then wraps the content in a Material
 * theme: either two nested MaterialTheme calls fed by falseMaterial2Colors and
 * falseMaterial3Colors, or MdcTheme. The public Theme extension on OGThemeConfiguration is the
 * entry point, and it always takes the MdcTheme branch.
 */
package com.ralnenix.ogkit.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.google.android.material.composethemeadapter.MdcTheme

import es.bonprix.bonprix.R

@JvmField
val DefaultOGColors =
    OGColors(
        accent = OGColors.Accent(
            danger = Color(0xFFCA000D),
            sale = Color(0xFFE30614),
            success = Color(0xFF17C434),
            warning = Color(0xFFE76609)
        ),
        background = OGColors.Background(
            Color(0xFFFFFFFF),
            Color(0x33FFFFFF),
            Color(0xFFF5F5F5),
            Color(0xFF000000),
            Color(0x26000000),
            Color(0xFFE6E6E6),
            Color(0xFF8F8F8F),
            Color(0xFF666666),
            Color(0xFF333333),
            Color(0xFF001441),
            Color(0xFF000000),
            Color(0xFFFFFFFF),
            OGColors.Background.Button(
                primaryDefault = Color(0xFF0B69FF),
                primaryDisabled = Color(0xFFCEE1FF),
                primaryPressed = Color(0xFF0851C7),
                secondaryDefault = Color(0xFFFFFFFF),
                secondaryDisabled = Color(0xFFFFFFFF),
                secondaryPressed = Color(0xFFE6E6E6)
            ),
            OGColors.Background.Placeholder()
        ),
        navigationBarElement = OGColors.NavigationBarElement(
            background = Color(0xFFFFFFFF),
            active = Color(0xFF0B69FF),
            activeIndicator = Color(0xFFF5F5F5),
            inactive = Color(0xFF001441)
        ),
        overlay = OGColors.Overlay(
            solid10 = Color(0x1A000000),
            solid30 = Color(0x4D000000),
            solid60 = Color(0x99000000)
        ),
        primary = OGColors.Primary(
            primary100 = Color(0xFF0B69FF),
            primary150 = Color(0xFF0851C7),
            primary50 = Color(0xFFCEE1FF)
        ),
        secondary = OGColors.Secondary(
            secondary100 = Color(0xFF001441),
            secondary150 = Color(0xFF000E2D),
            secondary50 = Color(0xFF7F89A0)
        ),
        text = OGColors.Text(
            Color(0xFFFFFFFF),
            Color(0xFF000000),
            Color(0x99000000),
            Color(0x99000000),
            Color(0xFFCEE1FF),
            Color(0xFFFFFFFF),
            Color(0xFF000000),
            Color(0xFFFFFFFF),
            Color(0xFF0B69FF),
            Color(0xFFE30614)
        ),
        topAppBarElement = OGColors.TopAppBarElement(
            background = Color(0xFFFFFFFF),
            action = Color(0xFF0B69FF),
            title = Color(0xFF000000),
            search = OGColors.TopAppBarElement.Search(
                default = Color(0xFF666666),
                input = Color(0xFF000000)
            )
        )
    )

/**
 * A static local does not track individual reads, so supplying a different OGColors object
 * recomposes the whole subtree below the provider. That suits a value set once at the theme root.
 * Without any provider, reads return DefaultOGColors.
 */
internal val LocalOGColors = staticCompositionLocalOf { DefaultOGColors }

/**
 * Every style sets size, weight, style and line height explicitly. All of them share the same
 * platformStyle and lineHeightStyle values, so editing either one changes every style at once.
 * Some entries coincide: hero1 matches title.M at 16sp, W700 and 20sp line height. copy.XL and
 * headline.XL share 24sp over 26sp and differ only in weight, W400 against W500. caption uses
 * FontWeight.Normal, which is the same weight as the W400 used elsewhere.
 */
@JvmField
internal val DefaultOGTypography =
    OGTypography(
        caption = TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            lineHeight = 16.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        footnote = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.W400,
            fontStyle = FontStyle.Normal,
            lineHeight = 16.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        label = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W700,
            fontStyle = FontStyle.Normal,
            lineHeight = 20.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        section = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.W700,
            fontStyle = FontStyle.Normal,
            lineHeight = 18.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        tabnavigation = TextStyle(
            fontSize = 9.sp,
            fontWeight = FontWeight.W700,
            fontStyle = FontStyle.Normal,
            lineHeight = 16.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        button = OGTypography.Button(
            label = OGTypography.Button.Label(
                M = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W700,
                    fontStyle = FontStyle.Normal,
                    lineHeight = 24.sp,
                    platformStyle = platformStyle,
                    lineHeightStyle = lineHeightStyle,
                ),
                S = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W700,
                    fontStyle = FontStyle.Normal,
                    lineHeight = 20.sp,
                    platformStyle = platformStyle,
                    lineHeightStyle = lineHeightStyle,
                )
            )
        ),
        copy = OGTypography.Copy(
            L = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                fontStyle = FontStyle.Normal,
                lineHeight = 20.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
            M = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                fontStyle = FontStyle.Normal,
                lineHeight = 22.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
            S = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                fontStyle = FontStyle.Normal,
                lineHeight = 20.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
            XL = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.W400,
                fontStyle = FontStyle.Normal,
                lineHeight = 26.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            )
        ),
        headline = OGTypography.Headline(
            L = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.W700,
                fontStyle = FontStyle.Normal,
                lineHeight = 26.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
            XL = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.W500,
                fontStyle = FontStyle.Normal,
                lineHeight = 26.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
            XXL = TextStyle(
                fontSize = 32.sp,
                fontWeight = FontWeight.W700,
                fontStyle = FontStyle.Normal,
                lineHeight = 44.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            )
        ),
        title = OGTypography.Title(
            M = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.W700,
                fontStyle = FontStyle.Normal,
                lineHeight = 20.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
            S = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.W700,
                fontStyle = FontStyle.Normal,
                lineHeight = 24.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            )
        ),
        hero1 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W700,
            fontStyle = FontStyle.Normal,
            lineHeight = 20.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        )
    )

/**
 * Same static-local behavior as LocalOGColors: reads outside any provider fall back to
 * DefaultOGTypography.
 */
internal val LocalOGTypography = staticCompositionLocalOf { DefaultOGTypography }

/**
 * Icons, inbox and push illustrations take their constructors' defaults, and flags gets
 * Flags.default. The onboarding group has a single background image, which reuses the image
 * placeholder drawable. All drawable ids come from the imported R class, so they resolve against
 * that module's resources.
 */
@JvmField
internal val DefaultOGAssets = OGAssets(
    icons = OGAssets.Icons(),
    illustrations = OGAssets.Illustrations(
        appBarLogo = AssetDefinition.Drawable(R.drawable.appbar_logo),
        appUpdate = AssetDefinition.Drawable(R.drawable.update_illustration_app_update),
        badConnection = AssetDefinition.Drawable(R.drawable.illustration_bad_connection),
        error = AssetDefinition.Drawable(R.drawable.illustration_error),
        imagePlaceholder = AssetDefinition.Drawable(R.drawable.ui_icon_image_placeholder_icon),
        flags = OGAssets.Illustrations.Flags(OGAssets.Illustrations.Flags.default),
        inbox = OGAssets.Illustrations.Inbox(),
        onboarding = OGAssets.Illustrations.Onboarding(
            backgroundImages = listOf(
                AssetDefinition.Drawable(R.drawable.ui_icon_image_placeholder_icon),
            )
        ),
        push = OGAssets.Illustrations.Push()
    )
)

/**
 * Falls back to DefaultOGAssets when no provider is present.
 */
internal val LocalOGAssets = staticCompositionLocalOf { DefaultOGAssets }

/**
 * Each set defaults to its Default value, so a caller can override one set and keep the others.
 * useFalseMaterialColors only chooses the Material layer that sits under the OG locals.
 */
@Composable
internal fun OGTheme(
    colors: OGColors = DefaultOGColors,
    typography: OGTypography = DefaultOGTypography,
    assets: OGAssets = DefaultOGAssets,
    useFalseMaterialColors: Boolean = false,
    content: @Composable () -> Unit
) {
    // The OG locals are provided outside the Material theme, so content sees the same colors,
    // typography and assets whichever branch runs below.
    CompositionLocalProvider(
        LocalOGColors provides colors,
        LocalOGTypography provides typography,
        LocalOGAssets provides assets
    ) {
        if (useFalseMaterialColors) {
            // Material 2 components read androidx.compose.material.MaterialTheme and Material 3
            // components read the material3 MaterialTheme, so both are set here. The Material 3
            // theme is the inner one and wraps the content directly.
            androidx.compose.material.MaterialTheme(
                colors = falseMaterial2Colors
            ) {
                MaterialTheme(
                    colorScheme = falseMaterial3Colors
                ) {
                    content()
                }
            }
        } else {
            // MdcTheme reads the Material Components theme of the current Android Context and maps
            // its attributes into the Compose Material theme. In this branch, Material colors
            // therefore come from the XML theme rather than from the OG colors.
            MdcTheme {
                content()
            }
        }
    }
}

/**
 * Forwards the receiver's colors, typography and assets. useFalseMaterialColors is fixed to false,
 * so through this entry the false Material schemes are never applied and MdcTheme always wraps the
 * content.
 */
@Composable
public fun OGThemeConfiguration.Theme(
    content: @Composable () -> Unit,
) {
    OGTheme(
        colors = colors,
        typography = typography,
        assets = assets,
        useFalseMaterialColors = false,
    ) {
        content()
    }
}
