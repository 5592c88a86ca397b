package com.ralnenix.blossom.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * [ImageSource.resolve] with the composition's context; null stays null.
 */
@Composable
fun ImageSource?.resolve(): String? = this?.resolve(LocalContext.current)
