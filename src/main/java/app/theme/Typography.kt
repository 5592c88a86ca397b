/*
 * Defines appTypography, the single SunshineTypography the theme exposes, as a tree of Compose
 * TextStyles. Every style shares the one platformStyle and lineHeightStyle below and uses
 * FontStyle.Normal, so changing either shared value restyles all text at once. The bonprix family
 * serves the two button labels and the three large headlines, and sourceSansPro serves everything
 * else, including headline.l. Sizes run from 11.sp to 36.sp, each with an explicit line height.
 */
package app.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp

import app.R

import com.ralnenix.blossom.ui.theme.SunshineTypography

/**
 * Created once with default arguments and passed to every TextStyle in this file, so any platform
 * option set here, such as font padding on Android, applies to all styles together.
 */
private val platformStyle = PlatformTextStyle()

/**
 * Center places the extra line height evenly above and below the glyphs, and Trim.None keeps that
 * space on the first and last lines too. For headline XXL, a 44.sp line holding 32.sp text has its
 * spare room split around the text on every line, so even a single line takes the full 44.sp. With
 * trimming, a one-line label would shrink toward its font height instead.
 */
private val lineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Center,
    trim = LineHeightStyle.Trim.None,
)

/**
 * Holds only the regular W400 face. Every style that uses this family asks for W400, so each maps
 * directly to that face: the two button labels and headline XL, XXL and xxxl. Requesting another
 * weight from this family would leave Compose to pick the nearest face and possibly synthesize
 * bold.
 */
private val bonprix = FontFamily(
    Font(resId = R.font.bonprix_regular, weight = FontWeight.W400, style = FontStyle.Normal)
)

/**
 * Bundles a W400 face and a W700 face, which are the only two weights the sourceSansPro styles
 * here request, so regular and bold text each load a real font file rather than a synthesized
 * weight. A style at any other weight would be matched to one of these two.
 */
private val sourceSansPro = FontFamily(
    Font(resId = R.font.source_sans_pro_regular, weight = FontWeight.W400, style = FontStyle.Normal),
    Font(resId = R.font.source_sans_pro_bold, weight = FontWeight.W700, style = FontStyle.Normal),
)

/**
 * The five leading TextStyles, and the two inside Title, are passed by position, so their roles
 * come only from the parameter order of SunshineTypography and SunshineTypography.Title; moving
 * one changes which slot receives it. In order, the five leading styles are 11/16 regular, 13/16
 * regular, 12/20 bold, 13/18 bold and 11/18 bold, given as size/line height in sp. Copy XL and
 * headline XL share 24/26 but differ in family, and headline.l emphasized and regular differ only
 * in weight.
 */
val appTypography = SunshineTypography(
    TextStyle(
        fontSize = 11.sp,
        lineHeight = 16.sp,
        fontFamily = sourceSansPro,
        fontWeight = FontWeight.W400,
        fontStyle = FontStyle.Normal,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    TextStyle(
        fontSize = 13.sp,
        lineHeight = 16.sp,
        fontFamily = sourceSansPro,
        fontWeight = FontWeight.W400,
        fontStyle = FontStyle.Normal,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    TextStyle(
        fontSize = 12.sp,
        lineHeight = 20.sp,
        fontFamily = sourceSansPro,
        fontWeight = FontWeight.W700,
        fontStyle = FontStyle.Normal,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    TextStyle(
        fontSize = 13.sp,
        lineHeight = 18.sp,
        fontFamily = sourceSansPro,
        fontWeight = FontWeight.W700,
        fontStyle = FontStyle.Normal,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    TextStyle(
        fontSize = 11.sp,
        lineHeight = 18.sp,
        fontFamily = sourceSansPro,
        fontWeight = FontWeight.W700,
        fontStyle = FontStyle.Normal,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    button = SunshineTypography.Button(
        label = SunshineTypography.Button.Label(
            m = TextStyle(
                fontSize = 14.sp,
                lineHeight = 24.sp,
                fontFamily = bonprix,
                fontWeight = FontWeight.W400,
                fontStyle = FontStyle.Normal,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
            s = TextStyle(
                fontSize = 12.sp,
                lineHeight = 20.sp,
                fontFamily = bonprix,
                fontWeight = FontWeight.W400,
                fontStyle = FontStyle.Normal,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            )
        )

    ),
    copy = SunshineTypography.Copy(
        l = TextStyle(
            fontSize = 16.sp,
            lineHeight = 20.sp,
            fontFamily = sourceSansPro,
            fontWeight = FontWeight.W400,
            fontStyle = FontStyle.Normal,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        s = TextStyle(
            fontSize = 12.sp,
            lineHeight = 20.sp,
            fontFamily = sourceSansPro,
            fontWeight = FontWeight.W400,
            fontStyle = FontStyle.Normal,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        XL = TextStyle(
            fontSize = 24.sp,
            lineHeight = 26.sp,
            fontFamily = sourceSansPro,
            fontWeight = FontWeight.W400,
            fontStyle = FontStyle.Normal,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        m = SunshineTypography.Copy.M(
            regular = TextStyle(
                fontSize = 14.sp,
                lineHeight = 22.sp,
                fontFamily = sourceSansPro,
                fontWeight = FontWeight.W400,
                fontStyle = FontStyle.Normal,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            )
        ),
    ),
    headline = SunshineTypography.Headline(
        XL = TextStyle(
            fontSize = 24.sp,
            lineHeight = 26.sp,
            fontFamily = bonprix,
            fontWeight = FontWeight.W400,
            fontStyle = FontStyle.Normal,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        XXL = TextStyle(
            fontSize = 32.sp,
            lineHeight = 44.sp,
            fontFamily = bonprix,
            fontWeight = FontWeight.W400,
            fontStyle = FontStyle.Normal,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        xxxl = TextStyle(
            fontSize = 36.sp,
            lineHeight = 40.sp,
            fontFamily = bonprix,
            fontWeight = FontWeight.W400,
            fontStyle = FontStyle.Normal,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        l = SunshineTypography.Headline.L(
            emphasized = TextStyle(
                fontSize = 18.sp,
                lineHeight = 26.sp,
                fontFamily = sourceSansPro,
                fontWeight = FontWeight.W700,
                fontStyle = FontStyle.Normal,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
            regular = TextStyle(
                fontSize = 18.sp,
                lineHeight = 26.sp,
                fontFamily = sourceSansPro,
                fontWeight = FontWeight.W400,
                fontStyle = FontStyle.Normal,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
        )
    ),
    title = SunshineTypography.Title(
        TextStyle(
            fontSize = 16.sp,
            lineHeight = 20.sp,
            fontFamily = sourceSansPro,
            fontWeight = FontWeight.W700,
            fontStyle = FontStyle.Normal,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        TextStyle(
            fontSize = 14.sp,
            lineHeight = 24.sp,
            fontFamily = sourceSansPro,
            fontWeight = FontWeight.W700,
            fontStyle = FontStyle.Normal,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        )
    )
)
