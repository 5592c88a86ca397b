package com.ralnenix.ogkit.ui.compose

import android.os.Bundle
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The arguments of the fragment whose content is composed.
 */
val LocalArguments = staticCompositionLocalOf<Bundle> { Bundle.EMPTY }
