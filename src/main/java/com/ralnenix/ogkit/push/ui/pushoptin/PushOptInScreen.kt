/*
 * Shows the push opt-in for one opt-in type and turns the user's answers into view model calls.
 * The outer composable gets a view model from Koin for the type, collects its state and starts the
 * effect collection that dismisses the screen. It then hands state and an event handler to the
 * catalog-scope overload, which passes everything on to PushOptInScreenContent. PushOptInContent
 * draws the type's illustration, the headline, a Custom type's benefit rows and three catalog
 * buttons, each reporting an event. The yes, no and abort answers all become updatePushOptIn
 * calls.
 */
package com.ralnenix.ogkit.push.ui.pushoptin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.PrimaryButton
import com.ralnenix.ogkit.ui.catalog.elements.TertiaryButton
import com.ralnenix.ogkit.ui.theme.LocalOGAssets
import com.ralnenix.ogkit.ui.theme.LocalOGTypography
import es.bonprix.bonprix.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The push opt-in screen of [type] with its view model; every effect of the view model dismisses it.
 */
@Composable
internal fun PushOptInScreen(
    catalogScope: CatalogScope,
    showTopDivider: Boolean,
    contentPadding: PaddingValues,
    type: PushOptInNavArgs.Type,
    onDismiss: () -> Unit,
) {
    // The type is handed to Koin as a definition parameter, so the view model is created for this
    // opt-in variant.
    val viewModel = koinViewModel<PushOptInViewModel> { parametersOf(type) }
    // Each new state from the view model recomposes the screen; the flow's current value is drawn
    // first.
    val state by viewModel.state.collectAsState()
    // Keyed on the view model, the collection starts once per view model instance and is cancelled
    // when the screen leaves the composition.
    LaunchedEffect(viewModel) {
        PushOptInScreenEffect(viewModel, onDismiss)
    }
    // showTopDivider is passed in the isShownAsPopup position of the catalog-scope overload.
    catalogScope.PushOptInScreen(showTopDivider, contentPadding, type, state, { event ->
        when (event) {
            is PushOptInContract.Event.UpdatePush -> viewModel.updatePushOptIn(event.optedIn)
            is PushOptInContract.Event.OnSystemPermissionResult -> viewModel.updatePushOptIn(event.granted)
            // Aborting counts as declining, just like the no button.
            PushOptInContract.Event.OnAbortClicked -> viewModel.updatePushOptIn(false)
            // The legal click is passed on as is; it does not change the opt-in.
            PushOptInContract.Event.OnLegalClicked -> viewModel.onLegalClicked()
        }
    }, onDismiss)
}

@Composable
internal fun CatalogScope.PushOptInScreen(
    isShownAsPopup: Boolean,
    contentPadding: PaddingValues,
    type: PushOptInNavArgs.Type,
    state: PushOptInContract.State,
    event: (PushOptInContract.Event) -> Unit,
    dismiss: () -> Unit,
) {
    // The receiver scope is passed explicitly so the content can draw catalog elements such as the
    // buttons.
    PushOptInScreenContent(state, event, dismiss, contentPadding, isShownAsPopup, type, this)
}

/**
 * The illustration of [type] and, below or beside it, the headline, the benefits of a custom
 * layer and the yes, no and privacy buttons.
 */
@Composable
internal fun PushOptInContent(
    type: PushOptInNavArgs.Type,
    scope: CatalogScope,
    event: (PushOptInContract.Event) -> Unit,
    state: PushOptInContract.State,
) {
    // Example: CheckoutPush shows the checkout illustration, ReavailabilityPush the reavailability
    // one, and every other type, Custom included, the message background.
    val illustrations = LocalOGAssets.current.illustrations.push
    val illustration = when (type) {
        PushOptInNavArgs.Type.CheckoutPush -> illustrations.checkout
        PushOptInNavArgs.Type.ReavailabilityPush -> illustrations.reavailability
        else -> illustrations.messageBackground
    }
    // No content description, so accessibility services treat the illustration as decorative.
    Image(painter = illustration.painter, contentDescription = null)
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Only a Custom type can bring its own headline; every other type shows the default
        // headline text. The heading semantics let screen readers jump to it.
        Text(
            text = (type as? PushOptInNavArgs.Type.Custom)?.title ?: stringResource(R.string.ftue_pushOptIn_headline),
            modifier = Modifier.semantics { heading() },
            style = LocalOGTypography.current.hero1,
        )
        // Benefit rows exist only for Custom types; every other type goes straight from the
        // headline to the buttons.
        if (type is PushOptInNavArgs.Type.Custom) {
            type.items.forEach { usp ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A benefit icon is either a bundled drawable or a remote image loaded with
                    // Coil, both drawn at 24 dp.
                    when (val icon = usp.url) {
                        is UspIconSource.StaticIcon -> Icon(painterResource(icon.drawableId), null, Modifier.size(24.dp))
                        is UspIconSource.UrlIcon -> AsyncImage(icon.url, null, Modifier.size(24.dp))
                    }
                    // An 8 dp gap separates the icon from its text.
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = usp.title, style = LocalOGTypography.current.copy.M)
                }
            }
        }
        // The id selects a primary button definition registered for that ID, if there is one; the
        // test tag lets UI tests find the button.
        scope.PrimaryButton(
            text = stringResource(R.string.ftue_pushOptIn_buttonYes),
            onClick = { event(PushOptInContract.Event.UpdatePush(true)) },
            modifier = Modifier.fillMaxWidth().testTag("pushLayer_button_yes"),
            id = "ftue_pushOptIn_buttonYes",
        )
        // The no button sends UpdatePush(false), which reaches updatePushOptIn(false) just as
        // aborting does.
        scope.TertiaryButton(
            text = stringResource(R.string.ftue_pushOptIn_buttonNo),
            onClick = { event(PushOptInContract.Event.UpdatePush(false)) },
            modifier = Modifier.fillMaxWidth().testTag("pushLayer_button_no"),
            id = "ftue_pushOptIn_buttonNo",
        )
        // The privacy button only sends OnLegalClicked; the screen stays open unless the view
        // model emits an effect.
        scope.TertiaryButton(
            text = stringResource(R.string.ftue_pushOptIn_privacyPolicy),
            onClick = { event(PushOptInContract.Event.OnLegalClicked) },
            modifier = Modifier.fillMaxWidth().testTag("pushLayer_button_privacy"),
            id = "ftue_pushOptIn_privacyPolicy",
        )
    }
}
