package app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.ralnenix.blossom.ui.theme.Theme

/** The color of text on a light background. */
@Composable
@ReadOnlyComposable
fun getOnLightTextColor(): Color = Theme.colors.text.onLight
