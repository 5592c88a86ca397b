package com.ralnenix.blossom.ui.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import com.ralnenix.blossom.ui.R

/** The font of the default Sunshine typography, with its regular, medium and bold faces. */
internal val inter = FontFamily(
    Font(resId = R.font.inter_regular, weight = FontWeight.Normal, style = FontStyle.Normal),
    Font(resId = R.font.inter_medium, weight = FontWeight.Medium, style = FontStyle.Normal),
    Font(resId = R.font.inter_bold, weight = FontWeight.Bold, style = FontStyle.Normal),
)

internal val platformStyle = PlatformTextStyle()

// Centered line height alignment, no trimming
internal val lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
