// Stand-in for MdcTheme of compose-theme-adapter, which is not served here: only the member the
// app calls, wrapping the content in a plain Material theme.
package com.google.android.material.composethemeadapter

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun MdcTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
