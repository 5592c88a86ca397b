/*
 * Turns the onboarding contract into a catalog element and gives it a default look.
 * OnboardingScreen wraps each click in an OnboardingContract event and passes the spec to
 * retrieve. The registered onboardingScreen drawing stacks the background and OnboardingUI in one
 * Box. OnboardingUI puts the optional locale indicator at the top and OnboardingFirstScreen at the
 * bottom, where the title, bullet points and up to three buttons follow each other. The texts come
 * from string resources, and the title's font size is the only state kept here.
 */
package com.ralnenix.ogkit.onboarding.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.onboarding.OnboardingContract
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.ComposableSpec
import com.ralnenix.ogkit.ui.catalog.elements.PrimaryButton
import com.ralnenix.ogkit.ui.catalog.elements.SecondaryButton
import com.ralnenix.ogkit.ui.catalog.elements.TertiaryButton
import com.ralnenix.ogkit.ui.theme.LocalOGAssets
import com.ralnenix.ogkit.ui.theme.LocalOGColors
import com.ralnenix.ogkit.ui.theme.LocalOGTypography
import es.bonprix.bonprix.R

/**
 * The onboarding screen, drawn by the element catalog.
 */
class OnboardingScreenSpec(
    val localeText: String,
    val localeIcon: Painter,
    val showLoginButton: Boolean,
    val showRegisterButton: Boolean,
    val showLocaleIndicator: Boolean,
    val onLoginClick: () -> Unit,
    val onRegisterClick: () -> Unit,
    val onContinueWithoutLoginClick: () -> Unit,
    val onLocaleClick: () -> Unit,
) : ComposableSpec

/**
 * Draws the onboarding screen; its clicks are sent to [onEvent].
 */
@Composable
internal fun OnboardingScreen(
    scope: CatalogScope,
    onEvent: (OnboardingContract.Event) -> Unit,
    localeText: String,
    localeIcon: Painter,
    showLoginButton: Boolean,
    showSkipButton: Boolean,
    showLocaleIndicator: Boolean,
) = scope.retrieve(
    OnboardingScreenSpec(
        localeText = localeText,
        localeIcon = localeIcon,
        showLoginButton = showLoginButton,
        showRegisterButton = showSkipButton,
        showLocaleIndicator = showLocaleIndicator,
        onLoginClick = { onEvent(OnboardingContract.Event.LoginClick) },
        onRegisterClick = { onEvent(OnboardingContract.Event.RegisterClick) },
        onContinueWithoutLoginClick = { onEvent(OnboardingContract.Event.ToShopClick) },
        onLocaleClick = { onEvent(OnboardingContract.Event.LocaleClick) },
    ),
)

/**
 * Default drawing of [OnboardingScreenSpec]: the background with the onboarding UI on top.
 */
internal val onboardingScreen: @Composable CatalogScope.(OnboardingScreenSpec) -> Unit = { spec ->
    val scope = this
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Drawn first, so it lies under the UI; the background is itself a catalog element with
        // its own spec.
        scope.OnboardingBackground(Modifier.fillMaxSize())
        // Texts over the background default to the on-dark colour.
        CompositionLocalProvider(LocalContentColor provides LocalOGColors.current.text.ondark) {
            // Everything inside, including the indicator, title and bullets, takes the on-dark
            // colour unless it sets its own.
            OnboardingUI(scope = scope, spec = spec)
        }
    }
}

/**
 * The locale indicator at the top and the first screen's texts and buttons at the bottom.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun OnboardingUI(scope: CatalogScope, spec: OnboardingScreenSpec) {
    // Keeps the indicator and the bottom column inside the system bars, clear of the status and
    // navigation bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .semantics {
                // Makes this Box a traversal group, so the indicator's traversalIndex orders it
                // only among this Box's children.
                isTraversalGroup = true
                // Exposes testTag values such as onboarding_button_login as resource ids for UI
                // test tools outside Compose.
                testTagsAsResourceId = true
            },
    ) {
        // When false, the indicator is left out and the bottom column is the Box's only child.
        if (spec.showLocaleIndicator) {
            scope.OnboardingLocaleIndicator(
                text = spec.localeText,
                imagePainter = spec.localeIcon,
                onClick = spec.onLocaleClick,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(16.dp)
                    // Read after the title and the buttons.
                    .semantics { traversalIndex = 1f },
            )
        }
        // Declared after the indicator, so it is drawn above it where the two overlap; it aligns
        // itself to the bottom.
        OnboardingFirstScreen(scope = scope, spec = spec)
    }
}

/**
 * An extension on BoxScope, so the column can align to the bottom of OnboardingUI's Box.
 */
@Composable
private fun BoxScope.OnboardingFirstScreen(scope: CatalogScope, spec: OnboardingScreenSpec) {
    // The outer systemBarsPadding has already consumed the bar insets, so imePadding only adds the
    // part of the keyboard height beyond them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .imePadding()
            .padding(horizontal = 16.dp)
            .align(Alignment.BottomStart),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title shrinks its font until the caption fits in two lines.
        OnboardingTitle(text = stringResource(R.string.ftue_firstScreen_caption))
        Spacer(modifier = Modifier.height(16.dp))
        // Each string of the array becomes one bullet row; an empty array leaves only the spacers
        // around it.
        OnboardingBulletPoints(points = stringArrayResource(R.array.ftue_firstScreen_bulletpoints).toList())
        Spacer(modifier = Modifier.height(24.dp))
        // spacedBy puts the 8 dp only between buttons that are shown, so a hidden button leaves no
        // gap.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The button IDs are also the click targets that tracking maps.
            if (spec.showLoginButton) {
                // The id is passed apart from the testTag; both name the same button.
                scope.PrimaryButton(
                    text = stringResource(R.string.ftue_firstScreen_buttonLogin),
                    onClick = spec.onLoginClick,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .testTag("onboarding_button_login"),
                    id = "ftue_firstScreen_buttonLogin",
                )
            }
            // Follows showRegisterButton, which OnboardingScreen fills from its showSkipButton
            // parameter.
            if (spec.showRegisterButton) {
                scope.SecondaryButton(
                    text = stringResource(R.string.ftue_firstScreen_buttonRegister),
                    onClick = spec.onRegisterClick,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .testTag("onboarding_button_register"),
                    id = "ftue_firstScreen_buttonRegister",
                )
            }
            // No flag guards this button, so this drawing always shows it; its click becomes
            // ToShopClick.
            scope.TertiaryButton(
                text = stringResource(R.string.ftue_firstScreen_buttonToShop),
                onClick = spec.onContinueWithoutLoginClick,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag("onboarding_button_goToShop"),
                id = "ftue_firstScreen_buttonToShop",
            )
        }
        // Keeps 24 dp between the last button and the bottom edge, which sits above the keyboard
        // or navigation bar.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * A heading that shrinks its font by a tenth for as long as its last line is cut off.
 */
@Composable
fun OnboardingTitle(modifier: Modifier = Modifier, text: String) {
    // hero1's size is where the shrinking starts.
    val style = LocalOGTypography.current.hero1
    // Keyed on the style, so a theme change restarts at full size, while a new text alone keeps
    // the size already shrunk.
    var fontSize by remember(style) { mutableStateOf(style.fontSize) }
    Text(
        text = text,
        modifier = modifier.semantics { heading() },
        style = style.copy(fontSize = fontSize),
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        onTextLayout = { result ->
            if (result.isLineEllipsized(result.lineCount - 1)) {
                // Each change lays the text out again: for example, 32 sp becomes 28.8 sp, then
                // 25.92 sp, and it stops once the last line is no longer ellipsized.
                fontSize *= 0.9f
            }
        },
    )
}

/**
 * Stacks the points top to bottom, 8 dp apart, all with the theme's bullet icon.
 */
@Composable
fun OnboardingBulletPoints(points: List<String>) {
    // The painter is fetched once and shared by every row.
    val bullet = LocalOGAssets.current.icons.bullet.getPainter()
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Points are laid out in list order; each one gets a plain Modifier.
        points.forEach { point ->
            OnboardingBulletPoint(modifier = Modifier, painter = bullet, text = point)
        }
    }
}

/**
 * One bullet point: the icon, tinted in the content colour, and its text.
 */
@Composable
fun OnboardingBulletPoint(modifier: Modifier, painter: Painter, text: String) {
    // Centres the icon on the text, so a point that wraps keeps its icon at the middle of its
    // lines.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Under onboardingScreen, the tint is the on-dark colour provided there.
        Icon(painter = painter, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        // Only the style is set here; the colour comes from LocalContentColor, as with the title.
        Text(text = text, style = LocalOGTypography.current.copy.M)
    }
}
