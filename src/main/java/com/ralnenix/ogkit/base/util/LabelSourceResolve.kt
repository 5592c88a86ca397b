package com.ralnenix.ogkit.base.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * [resolve] with the composition's context; null stays null.
 */
@Composable
fun LabelSource?.resolve(): kotlin.String? = this?.resolve(LocalContext.current)
