package com.ralnenix.ogkit.ui.resilience

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.NetworkStateRepository
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.ComposableSpec
import com.ralnenix.ogkit.ui.catalog.elements.PrimaryButton
import com.ralnenix.ogkit.ui.theme.LocalOGColors
import com.ralnenix.ogkit.ui.theme.LocalOGTypography
import es.bonprix.bonprix.R
import org.koin.compose.koinInject

/** Properties of the error image catalog entry. */
class ErrorImageSpec(val errorType: ErrorType) : ComposableSpec

/** Properties of the error UI catalog entry. */
class ErrorUISpec(val errorType: ErrorType, val onReloadClicked: () -> Unit) : ComposableSpec

/**
 * Shows [content] with the value of [value], or the error UI when it is an error. After a lost
 * connection, it reloads as soon as the connection is back.
 */
@Composable
fun <T> CatalogScope.ErrorHandling(
    value: Either<OGKitError, T>,
    onReloadClicked: () -> Unit,
    content: @Composable (T) -> Unit,
) {
    when (value) {
        is Either.Success -> content(value.value)
        is Either.Error -> {
            val networkStateRepository = koinInject<NetworkStateRepository>()
            LaunchedEffect(value) {
                reloadAfterNoInternet(value.value, networkStateRepository, onReloadClicked)
            }
            retrieve(ErrorUISpec(ErrorType.fromError(value.value), onReloadClicked))
        }
    }
}

/**
 * Always shows [content] and lays the error UI over it while [error] is an error. It reloads as
 * soon as the connection is back.
 */
@Composable
fun CatalogScope.LayeredErrorHandling(
    error: Either<OGKitError, *>,
    onRetry: () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        content()
        if (error is Either.Error) {
            val networkStateRepository = koinInject<NetworkStateRepository>()
            LaunchedEffect(error) {
                reloadAfterLayeredReconnect(networkStateRepository, onRetry)
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalOGColors.current.background.background0),
            ) {
                retrieve(ErrorUISpec(ErrorType.fromError(error.value), onRetry))
            }
        }
    }
}

/**
 * The default error UI: the error image above a text and a retry button.
 */
@Composable
fun CatalogScope.ErrorUI(spec: ErrorUISpec) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ErrorImage(null, spec.errorType)
        ErrorContent(spec.errorType, spec.onReloadClicked)
    }
}

/** The image for [errorType], drawn by the element catalog. */
@Composable
fun CatalogScope.ErrorImage(modifier: Modifier?, errorType: ErrorType) {
    Box(modifier = modifier ?: Modifier) {
        retrieve(ErrorImageSpec(errorType))
    }
}

/** Title, explanation and retry button for [errorType]. */
@Composable
fun CatalogScope.ErrorContent(errorType: ErrorType, onReloadClicked: () -> Unit) {
    val colors = LocalOGColors.current
    val typography = LocalOGTypography.current
    val isNetwork = errorType == ErrorType.NETWORK
    Column(
        modifier = Modifier.padding(horizontal = 40.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(if (isNetwork) R.string.error_title_connection else R.string.error_title_generic),
            modifier = Modifier.padding(bottom = 16.dp),
            color = colors.text.onlight,
            style = typography.headline.L,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(if (isNetwork) R.string.error_instructions_connection else R.string.error_instructions_generic),
            color = colors.text.onlight,
            style = typography.copy.M,
            textAlign = TextAlign.Center,
        )
        PrimaryButton(
            text = stringResource(if (isNetwork) R.string.error_button_connection else R.string.error_button_generic),
            onClick = onReloadClicked,
            modifier = Modifier.padding(top = 24.dp),
            id = "error_buttonRetry",
        )
    }
}
