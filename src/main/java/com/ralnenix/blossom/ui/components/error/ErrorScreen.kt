/*
 * Draws a full-screen error state chosen by ErrorType. The when block maps each type to an
 * ErrorScreenData holding an image, a headline, instructions and a button label. ErrorScreen then
 * reports the screen through TrackEvent and lays out a Box with an optional close button and a
 * centred ImageWithDescription. The button label stays a string resource id until it is resolved
 * when the screen is drawn, and the one retry callback becomes the button action for every type.
 */
package com.ralnenix.blossom.ui.components.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.tracking.composable.TrackEvent
import com.ralnenix.blossom.ui.R
import com.ralnenix.blossom.ui.components.elements.Description
import com.ralnenix.blossom.ui.components.elements.ImageData
import com.ralnenix.blossom.ui.components.elements.ImageWithDescription
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@Composable
fun CatalogScope.ErrorScreen(
  errorType: ErrorType,
  onRetryClick: () -> Unit,
  showClose: Boolean = false,
  onCloseClick: () -> Unit = {},
) {
  // As an expression, this when must cover every ErrorType value, so each new value needs its own
  // branch here. Every branch uses the same image content description.
  val data = when (errorType) {
    ErrorType.UPDATE -> ErrorScreenData(
      imageData = ImageData(
        painter = Theme.assets.errorState.appUpdate.painter,
        contentDescription = stringResource(R.string.error_contentDescription_tutorialImage),
      ),
      description = Description(
        headline = R.string.error_title_update,
        subHeadline = R.string.error_instructions_update,
      ),
      buttonText = R.string.error_button_update,
    )

    ErrorType.CONNECTION -> ErrorScreenData(
      imageData = ImageData(
        painter = Theme.assets.errorState.noConnection.painter,
        contentDescription = stringResource(R.string.error_contentDescription_tutorialImage),
      ),
      description = Description(
        headline = R.string.error_title_connection,
        subHeadline = R.string.error_instructions_connection,
      ),
      buttonText = R.string.error_button_connection,
    )

    ErrorType.GENERIC -> ErrorScreenData(
      imageData = ImageData(
        painter = Theme.assets.errorState.generic.painter,
        contentDescription = stringResource(R.string.error_contentDescription_tutorialImage),
      ),
      description = Description(
        headline = R.string.error_title_generic,
        subHeadline = R.string.error_instructions_generic,
      ),
      buttonText = R.string.error_button_generic,
    )

    // DEVICE reuses the generic artwork, so only its headline, instructions and button text differ
    // from GENERIC.
    ErrorType.DEVICE -> ErrorScreenData(
      imageData = ImageData(
        painter = Theme.assets.errorState.generic.painter,
        contentDescription = stringResource(R.string.error_contentDescription_tutorialImage),
      ),
      description = Description(
        headline = R.string.error_title_device,
        subHeadline = R.string.error_instructions_device,
      ),
      buttonText = R.string.error_button_device,
    )
  }

  // Reports the error screen view before the layout is emitted.
  TrackEvent(View.Screen.Error)

  // The insets padding comes after the background, so the background colour fills the area behind
  // the status and navigation bars while the content stays inside them.
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(
        color = Theme.colors.background.background0,
        shape = RectangleShape,
      )
      .navigationBarsPadding()
      .statusBarsPadding(),
    contentAlignment = Alignment.TopStart,
  ) {
    // The close button is drawn only when showClose is true, so the default empty onCloseClick
    // matters only if a caller enables the button without passing a handler.
    if (showClose) {
      IconButton(
        onClick = { onCloseClick() },
        modifier = Modifier
          .align(Alignment.TopEnd)
          .padding(top = 12.dp, end = 16.dp),
      ) {
        Icon(
          painter = Theme.assets.__32x32.closer.primary.painter,
          contentDescription = stringResource(R.string.error_contentDescription_close),
          tint = Theme.colors.primary.primary100,
        )
      }
    }
    // Declared after the close button, so it is drawn above that button where they overlap. It is
    // centred on its own, regardless of the Box's TopStart alignment.
    ImageWithDescription(
      modifier = Modifier.align(Alignment.Center),
      imageData = data.imageData,
      description = data.description,
      buttonText = stringResource(data.buttonText),
      onButtonClick = onRetryClick,
    )
  }
}
