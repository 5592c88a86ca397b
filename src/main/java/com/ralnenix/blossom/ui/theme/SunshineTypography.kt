/*
 * Defines the app's text styles as a tree of immutable data classes whose default constructor
 * arguments hold every TextStyle, so a bare SunshineTypography() yields the full scale. Top-level
 * fields are single styles, while button, copy, headline, price and title nest into size groups
 * and, in some of them, emphasized/regular pairs. Every style uses the inter family,
 * FontStyle.Normal and the same platformStyle and lineHeightStyle values; styles differ only in
 * size, weight and line height. To change one style, call copy() on the level that holds it and
 * pass the result to the parent's constructor; the other defaults stay in place.
 */
package com.ralnenix.blossom.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Immutable
data class SunshineTypography(
    val caption: TextStyle = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = inter,
        lineHeight = 16.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    val footnote: TextStyle = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = inter,
        lineHeight = 16.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    val label: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = inter,
        lineHeight = 20.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    val section: TextStyle = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = inter,
        lineHeight = 18.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    val tabnavigation: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = inter,
        lineHeight = 18.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    val button: Button = Button(),
    val copy: Copy = Copy(),
    val headline: Headline = Headline(),
    val price: Price = Price(),
    val title: Title = Title()
) {
    // Label.s has the same values as the top-level label (12sp bold, 20sp line height), so both
    // paths render identically until one of them is overridden.
    data class Button(
        val label: Label = Label()
    ) {

        /**
         * Both sizes are bold; m (14sp, 24sp line height) has the same values as Title.s and
         * Price.S.emphasized.
         */
        data class Label(
            val m: TextStyle = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                fontFamily = inter,
                lineHeight = 24.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
            val s: TextStyle = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                fontFamily = inter,
                lineHeight = 20.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            )
        )
    }

    // The keys l, s, XL and m differ in letter case and must be written exactly as declared. l and
    // s share a 20sp line height, so 12sp text gets 8sp of extra leading while 16sp text gets only
    // 4sp.
    data class Copy(
        val l: TextStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontFamily = inter,
            lineHeight = 20.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        val s: TextStyle = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontFamily = inter,
            lineHeight = 20.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        val XL: TextStyle = TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontFamily = inter,
            lineHeight = 26.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        val m: M = M(),
    ) {

        /**
         * The only weight pair under Copy: both styles are 14sp with a 22sp line height, so
         * switching between regular and emphasized changes only the weight and never the line
         * metrics.
         */
        data class M(
            val emphasized: TextStyle = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                fontFamily = inter,
                lineHeight = 22.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
            val regular: TextStyle = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = inter,
                lineHeight = 22.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
        )
    }

    // XL uses the same 24sp/26sp metrics as Copy.XL but is bold. xxxl (36sp/40sp) has a tighter
    // ratio than XXL (32sp/44sp): 40/36 is about 1.11 against 44/32 = 1.375, so xxxl gets 4sp of
    // leading per line where XXL gets 12sp.
    data class Headline(
        val XL: TextStyle = TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = inter,
            lineHeight = 26.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        val XXL: TextStyle = TextStyle(
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = inter,
            lineHeight = 44.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        val xxxl: TextStyle = TextStyle(
            fontSize = 36.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = inter,
            lineHeight = 40.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        val l: L = L(),
    ) {

        /**
         * Both styles are 18sp with a 26sp line height; emphasized has the same values as Price.L.
         */
        data class L(
            val emphasized: TextStyle = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                fontFamily = inter,
                lineHeight = 26.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
            val regular: TextStyle = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = inter,
                lineHeight = 26.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            )
        )
    }

    // The nesting is uneven: L is a plain TextStyle, while m and s are groups. Callers therefore
    // write price.L directly but price.m.regular or price.s.emphasized.
    data class Price(
        val L: TextStyle = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = inter,
            lineHeight = 26.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        val m: M = M(),
        val s: S = S()
    ) {

        /**
         * Both styles are 16sp with a 20sp line height and differ only in weight; emphasized has
         * the same values as Title.m.
         */
        data class M(
            val emphasized: TextStyle = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                fontFamily = inter,
                lineHeight = 20.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
            val regular: TextStyle = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = inter,
                lineHeight = 20.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            )
        )

        /**
         * Unlike the other pairs, S also differs in line height: emphasized uses 24sp and regular
         * 22sp. Swapping the weight in a list row therefore changes its height by 2sp per line of
         * text.
         */
        data class S(
            val emphasized: TextStyle = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                fontFamily = inter,
                lineHeight = 24.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            ),
            val regular: TextStyle = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = inter,
                lineHeight = 22.sp,
                platformStyle = platformStyle,
                lineHeightStyle = lineHeightStyle,
            )
        )
    }

    // s has a taller line height than m despite its smaller font: two lines of s take 48sp, two
    // lines of m take 40sp.
    data class Title(
        val m: TextStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = inter,
            lineHeight = 20.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        ),
        val s: TextStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = inter,
            lineHeight = 24.sp,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        )
    )
}
