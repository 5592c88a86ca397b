/*
 * Adapts a Sunshine theme configuration to the OGThemeConfiguration contract by copying its
 * assets, colors and typography into the OG kit's own value types. Each of the three getters reads
 * one section of the wrapped configuration and builds a new OG object from it, field by field. The
 * wrapped configuration is the only state, so the getters do not depend on each other and can be
 * called in any order. Most values are copied from the matching Sunshine slot, but a few OG slots
 * draw from a different Sunshine group or variant, and those choices are noted at each getter.
 */
package com.ralnenix.blossom.ui.theme.ogtheme

import com.ralnenix.blossom.ui.theme.SunshineThemeConfiguration
import com.ralnenix.ogkit.ui.theme.OGAssets
import com.ralnenix.ogkit.ui.theme.OGColors
import com.ralnenix.ogkit.ui.theme.OGThemeConfiguration
import com.ralnenix.ogkit.ui.theme.OGTypography

/**
 * Wraps one SunshineThemeConfiguration supplied at construction and exposes it through the
 * OGThemeConfiguration interface. Every getter rebuilds its result on each call from the current
 * assets, colors or typography of that configuration, so nothing here caches or alters theme data.
 */
public class SunshineOGThemeConfiguration(
    private val sunshineThemeConfiguration: SunshineThemeConfiguration,
) : OGThemeConfiguration {
    /**
     * Builds the OG icon and illustration set from the Sunshine asset catalog. Most icons use the
     * primary variant at the 24x24 size, but the bullet reads the 16x16 checkmark, so bullets
     * render smaller than the check icon. The push icons delivery, discount and trend read the
     * Sunshine usp1, usp2 and usp3 assets in that order. Flags are passed as a map with 21
     * lowercase two-letter keys, and a flag becomes available only if its key is listed here.
     * Error, empty, onboarding and push illustrations come from the errorState, emptyState,
     * welcomeView and pushPromotion groups.
     */
    override fun getAssets(): OGAssets =
            sunshineThemeConfiguration.assets.let { sunshineAssets ->
                OGAssets(
                    icons =
                        OGAssets.Icons(
                            close = sunshineAssets.__24x24.closer.primary,
                            check = sunshineAssets.__24x24.checkmark.primary,
                            bullet = sunshineAssets.__16x16.checkmark,
                            homeAsUpIndicator = sunshineAssets.__24x24.arrowLeft.primary,
                            arrowForward = sunshineAssets.__24x24.arrowRight.primary,
                            push =
                                OGAssets.Icons.Push(
                                    delivery = sunshineAssets.__24x24.usp1,
                                    discount = sunshineAssets.__24x24.usp2,
                                    trend = sunshineAssets.__24x24.usp3,
                                ),
                        ),
                    illustrations =
                        OGAssets.Illustrations(
                            appBarLogo = sunshineAssets.logo.navigationBar,
                            appUpdate = sunshineAssets.errorState.appUpdate,
                            badConnection = sunshineAssets.errorState.noConnection,
                            error = sunshineAssets.errorState.generic,
                            imagePlaceholder = sunshineAssets.__24x24.placeholderImg,
                            flags =
                                OGAssets.Illustrations.Flags(
                                    mapOf(
                                        "at" to sunshineAssets.__24x24.flagAt,
                                        "be" to sunshineAssets.__24x24.flagBe,
                                        "ch" to sunshineAssets.__24x24.flagCh,
                                        "cz" to sunshineAssets.__24x24.flagCz,
                                        "de" to sunshineAssets.__24x24.flagDe,
                                        "dk" to sunshineAssets.__24x24.flagDk,
                                        "en" to sunshineAssets.__24x24.flagEn,
                                        "es" to sunshineAssets.__24x24.flagEs,
                                        "fi" to sunshineAssets.__24x24.flagFi,
                                        "fr" to sunshineAssets.__24x24.flagFr,
                                        "hu" to sunshineAssets.__24x24.flagHu,
                                        "it" to sunshineAssets.__24x24.flagIt,
                                        "lu" to sunshineAssets.__24x24.flagLu,
                                        "nl" to sunshineAssets.__24x24.flagNl,
                                        "no" to sunshineAssets.__24x24.flagNo,
                                        "pl" to sunshineAssets.__24x24.flagPl,
                                        "ro" to sunshineAssets.__24x24.flagRo,
                                        "ru" to sunshineAssets.__24x24.flagRu,
                                        "se" to sunshineAssets.__24x24.flagSe,
                                        "sk" to sunshineAssets.__24x24.flagSk,
                                        "ua" to sunshineAssets.__24x24.flagUa,
                                    ),
                                ),
                            inbox = OGAssets.Illustrations.Inbox(empty = sunshineAssets.emptyState.emptyInbox),
                            onboarding = OGAssets.Illustrations.Onboarding(backgroundImages = sunshineAssets.welcomeView.phone),
                            push =
                                OGAssets.Illustrations.Push(
                                    messageBackground = sunshineAssets.pushPromotion.hand,
                                    messageForeground = sunshineAssets.pushPromotion.message,
                                ),
                        ),
                )
            }

    /**
     * Builds the OG color palette from the Sunshine color set, mostly copying one value into the
     * slot with the same name. The navigation bar and top app bar backgrounds come from
     * background.bar instead of from their own element groups, so changing a bar background means
     * editing that Sunshine entry. The text colors subtle and subtleLite both receive
     * text.black60, so the two styles render in the same color, while onDark, onLight and
     * onPrimary map to OG slots spelled in lowercase. Button, placeholder, overlay, primary,
     * secondary and search colors are copied one to one within their nested groups.
     */
    override fun getColors(): OGColors =
            sunshineThemeConfiguration.colors.let { sunshineColors ->
                OGColors(
                    accent =
                        OGColors.Accent(
                            danger = sunshineColors.accent.danger,
                            sale = sunshineColors.accent.sale,
                            success = sunshineColors.accent.success,
                            warning = sunshineColors.accent.warning,
                        ),
                    background =
                        OGColors.Background(
                            background0 = sunshineColors.background.background0,
                            background0_20 = sunshineColors.background.background0_20,
                            background10 = sunshineColors.background.background10,
                            background100 = sunshineColors.background.background100,
                            background100_15 = sunshineColors.background.background100_15,
                            background20 = sunshineColors.background.background20,
                            background40 = sunshineColors.background.background40,
                            background60 = sunshineColors.background.background60,
                            background80 = sunshineColors.background.background80,
                            badge = sunshineColors.background.badge,
                            elevation = sunshineColors.background.elevation,
                            splashscreen = sunshineColors.background.splashscreen,
                            button =
                                OGColors.Background.Button(
                                    primaryDefault = sunshineColors.background.button.primaryDefault,
                                    primaryDisabled = sunshineColors.background.button.primaryDisabled,
                                    primaryPressed = sunshineColors.background.button.primaryPressed,
                                    secondaryDefault = sunshineColors.background.button.secondaryDefault,
                                    secondaryDisabled = sunshineColors.background.button.secondaryDisabled,
                                    secondaryPressed = sunshineColors.background.button.secondaryPressed,
                                ),
                            placeholder =
                                OGColors.Background.Placeholder(
                                    externalContent = sunshineColors.background.placeholder.externalContent,
                                    spacing = sunshineColors.background.placeholder.spacing,
                                ),
                        ),
                    navigationBarElement =
                        OGColors.NavigationBarElement(
                            active = sunshineColors.navigationBarElement.active,
                            activeIndicator = sunshineColors.navigationBarElement.activeIndicator,
                            background = sunshineColors.background.bar.navigationBar,
                            inactive = sunshineColors.navigationBarElement.inactive,
                        ),
                    overlay =
                        OGColors.Overlay(
                            solid10 = sunshineColors.overlay.solid10,
                            solid30 = sunshineColors.overlay.solid30,
                            solid60 = sunshineColors.overlay.solid60,
                        ),
                    primary =
                        OGColors.Primary(
                            primary50 = sunshineColors.primary.primary50,
                            primary100 = sunshineColors.primary.primary100,
                            primary150 = sunshineColors.primary.primary150,
                        ),
                    secondary =
                        OGColors.Secondary(
                            secondary50 = sunshineColors.secondary.secondary50,
                            secondary100 = sunshineColors.secondary.secondary100,
                            secondary150 = sunshineColors.secondary.secondary150,
                        ),
                    text =
                        OGColors.Text(
                            badge = sunshineColors.text.badge,
                            black = sunshineColors.text.black,
                            subtle = sunshineColors.text.black60,
                            subtleLite = sunshineColors.text.black60,
                            disabled = sunshineColors.text.disabled,
                            ondark = sunshineColors.text.onDark,
                            onlight = sunshineColors.text.onLight,
                            onprimary = sunshineColors.text.onPrimary,
                            primary = sunshineColors.text.primary,
                            sale = sunshineColors.text.sale,
                        ),
                    topAppBarElement =
                        OGColors.TopAppBarElement(
                            action = sunshineColors.topAppBarElement.action,
                            background = sunshineColors.background.bar.topAppBar,
                            title = sunshineColors.topAppBarElement.title,
                            search =
                                OGColors.TopAppBarElement.Search(
                                    default = sunshineColors.topAppBarElement.search.default,
                                    input = sunshineColors.topAppBarElement.search.input,
                                ),
                        ),
                )
            }

    /**
     * Builds the OG type scale from the Sunshine typography. Because of run, the right-hand names
     * such as caption, button and copy refer to properties of that typography, while the left-hand
     * names are OGTypography parameter names. Where a Sunshine size holds variants, one variant is
     * chosen: copy M uses the regular weight of copy.m, and headline L uses the emphasized form of
     * headline.l. Sunshine sizes written in lowercase, for example button.label.m, copy.l and
     * title.s, are passed into the OG parameters written in uppercase, such as M, L and S.
     * OGTypography.Headline receives only L, XL and XXL.
     */
    override fun getTypography(): OGTypography =
            sunshineThemeConfiguration.typography.run {
                // Caption, footnote, label, section and tabnavigation are passed through
                // unchanged. Title.m fills both the medium title slot and hero1, so a change to
                // title.m changes both styles.
                OGTypography(
                    caption = caption,
                    footnote = footnote,
                    label = label,
                    section = section,
                    tabnavigation = tabnavigation,
                    button =
                        OGTypography.Button(
                            label =
                                OGTypography.Button.Label(
                                    M = button.label.m,
                                    S = button.label.s,
                                ),
                        ),
                    copy =
                        OGTypography.Copy(
                            L = copy.l,
                            M = copy.m.regular,
                            S = copy.s,
                            XL = copy.XL,
                        ),
                    headline =
                        OGTypography.Headline(
                            L = headline.l.emphasized,
                            XL = headline.XL,
                            XXL = headline.XXL,
                        ),
                    title =
                        OGTypography.Title(
                            M = title.m,
                            S = title.s,
                        ),
                    // The hero style reuses the medium title style.
                    hero1 = title.m,
                )
            }
}
