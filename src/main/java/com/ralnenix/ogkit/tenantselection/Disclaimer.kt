/*
 * Pairs a string resource id with the text style it is drawn with.
 */
package com.ralnenix.ogkit.tenantselection

import androidx.annotation.StringRes
import androidx.compose.ui.text.TextStyle

data class Disclaimer(
    @StringRes val disclaimerStringResId: Int,
    val textStyle: TextStyle,
)
