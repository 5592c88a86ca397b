/*
 * Holds one error screen's image, description and button label as a string resource id, built by
 * ErrorScreen.
 */
package com.ralnenix.blossom.ui.components.error

import androidx.annotation.StringRes
import com.ralnenix.blossom.ui.components.elements.Description
import com.ralnenix.blossom.ui.components.elements.ImageData

data class ErrorScreenData(
  val imageData: ImageData,
  val description: Description,
  @StringRes val buttonText: Int,
)
