/*
 * Holds optional text with a string-resource fallback; the composable getter returns the text
 * unless it is null, empty or blank.
 */
package com.ralnenix.ogkit.update

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

data class FallbackStringResource(val string: String?, @StringRes val stringRes: Int) {

    @Composable
    fun getText(): String = if (string != null && string.isNotBlank()) {
        string
    } else {
        stringResource(stringRes)
    }
}
