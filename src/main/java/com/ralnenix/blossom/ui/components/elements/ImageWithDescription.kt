package com.ralnenix.blossom.ui.components.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonM
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * Composable function to display an image with a description text (headline and sub headline).
 * You can also display a button below the description.
 *
 * @param modifier Modifier for the component
 * @param imageData of the image to display (painter, content description)
 * @param description to display below the image
 * @param buttonText optional text for the button
 * @param onButtonClick optional callback for the button click
 */
@Composable
fun CatalogScope.ImageWithDescription(
    modifier: Modifier,
    imageData: ImageData,
    description: Description,
    buttonText: String? = null,
    onButtonClick: () -> Unit = {},
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // Filling the width with ContentScale.Fit keeps the image's aspect ratio, so its height
        // follows from the available width.
        Image(
            imageData.painter, contentDescription = imageData.contentDescription,
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = false) { imageData.testTag?.let { testTag = it } },
            contentScale = ContentScale.Fit
        )
        // There is no top padding, so the text sits right under the image, inset 40dp at each
        // side.
        Column(
            modifier = Modifier.padding(start = 40.dp, top = 0.dp, end = 40.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
                // The test tag falls back to "headline" when description.testTagHeadline is null,
                // so two of these components on one screen share that tag unless the caller sets
                // its own.
                Text(
                stringResource(description.headline),
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .semantics(mergeDescendants = false) { testTag = description.testTagHeadline ?: "headline" },
                color = Theme.colors.text.onLight,
                style = Theme.typography.headline.l.emphasized,
                textAlign = TextAlign.Center,
            )

            // Likewise falls back to "subHeadline" when no tag is given.
            Text(
                stringResource(description.subHeadline),
                modifier = Modifier.semantics(mergeDescendants = false) { testTag = description.testTagSubHeadline ?: "subHeadline" },
                color = Theme.colors.text.onLight,
                style = Theme.typography.copy.m.regular,
                textAlign = TextAlign.Center,
            )
            // The button is drawn only when buttonText is non-null, so onButtonClick is never
            // called without it, even if a callback is passed.
            if (buttonText != null) {
                PrimaryButtonM(
                    modifier = Modifier
                        .padding(top = 24.dp),
                    text = buttonText,
                    onClick = { onButtonClick() },
                )
            }
        }
    }
}
