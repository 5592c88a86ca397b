/*
 * Builds a full-screen error state for a catalog scope by choosing an image, a title, a text and a
 * button label for the given ErrorType. The when expression turns the type into an
 * ErrorScreenData, and ImageWithDescription then renders that data. Every error type wires its
 * single button to onRetryClick. The screen also reports an error-screen view event and can show
 * an optional close button that calls onCloseClick.
 */
package com.ralnenix.blossom.ui.components.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.tracking.composable.TrackEvent

import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.ui.components.elements.Description
import com.ralnenix.blossom.ui.components.elements.ImageData
import com.ralnenix.blossom.ui.components.elements.ImageWithDescription
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.l10n
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * Extension on CatalogScope, so it can only be called from inside that scope; showCloseButton
 * defaults to false and onCloseClick to a no-op.
 */
@Suppress("detekt.LongMethod", "detekt.ComplexMethod")
@Composable
fun CatalogScope.ErrorScreen(
    errorType: ErrorType,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
    showCloseButton: Boolean = false,
    onCloseClick: () -> Unit = {},
) {
    // Used as an expression without else, so the when must cover every ErrorType, and any new type
    // needs its own branch here to compile.
    val data = when (errorType) {
        ErrorType.UPDATE -> {
            ErrorScreenData(
                imageData = ImageData(
                    painter = Theme.assets.errorState.appUpdate.painter,
                    contentDescription = l10n.error.tutorialImage,
                ),
                description = Description(
                    title = l10n.error.title.update,
                    text = l10n.error.instructions.update,
                ),
                buttonText = l10n.error.update.button,
            )
        }

        ErrorType.CONNECTION -> {
            ErrorScreenData(
                imageData = ImageData(
                    painter = Theme.assets.errorState.noConnection.painter,
                    contentDescription = l10n.error.tutorialImage,
                ),
                description = Description(
                    title = l10n.error.title.connection,
                    text = l10n.error.instructions.connection,
                ),
                buttonText = l10n.error.noInternet.button,
            )
        }

        ErrorType.GENERIC -> {
            ErrorScreenData(
                imageData = ImageData(
                    painter = Theme.assets.errorState.generic.painter,
                    contentDescription = l10n.error.tutorialImage,
                ),
                description = Description(
                    title = l10n.error.generic.title,
                    text = l10n.error.generic.description,
                ),
                buttonText = l10n.error.generic.retry,
            )
        }

        // DEVICE reuses the generic illustration but has its own deviceSupport texts; its button
        // still calls onRetryClick like the other types.
        ErrorType.DEVICE -> {
            ErrorScreenData(
                imageData = ImageData(
                    painter = Theme.assets.errorState.generic.painter,
                    contentDescription = l10n.error.tutorialImage,
                ),
                description = Description(
                    title = l10n.error.deviceSupport.title,
                    text = l10n.error.deviceSupport.text,
                ),
                buttonText = l10n.error.deviceSupport.button,
            )
        }
    }

    // Sends the same View.Screen.Error event whatever the errorType, so tracking does not tell the
    // types apart.
    TrackEvent(View.Screen.Error)

    // The caller's modifier comes first and fillMaxSize is chained after it, so the screen fills
    // the available space whatever the caller passes.
    val size = modifier
        .fillMaxSize()

    // The background is applied before the bar paddings, so it covers the area behind the status
    // and navigation bars while the content is inset clear of them.
    Box(
        modifier = size
            .background(Theme.colors.background.background0)
            .navigationBarsPadding()
            .statusBarsPadding()
            .semantics(mergeDescendants = false) {
            },
        contentAlignment = Alignment.TopStart,
    ) {
        ImageWithDescription(
            modifier = Modifier.align(Alignment.TopCenter),
            imageData = data.imageData,
            description = data.description,
            buttonText = data.buttonText,
            onBottomButtonClick = onRetryClick,
        )
        // Placed after ImageWithDescription in the Box, so the close button draws on top of it at
        // the top-end corner, 12dp from the top and 16dp from the end.
        if (showCloseButton) {
            IconButton(
                onClick = { onCloseClick() },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = 12.dp,
                        end = 16.dp,
                    ),
            ) {
                // With a null contentDescription, screen readers get no label for this icon.
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
}
