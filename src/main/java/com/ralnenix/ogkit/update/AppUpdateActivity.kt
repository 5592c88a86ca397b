/*
 * Runs the update screen as a loop between Compose and AppUpdateViewModel. The screen reads its
 * title, description and button text from the view model's state flow, and the button sends
 * OnUpdateSelected. The view model replies on its effect flow. It either gives a URI, which is
 * opened with ACTION_VIEW, or asks for the in-app update, which goes back as an event that carries
 * this activity. The layout puts the catalog's ForceUpdateIcon and a column of the texts and
 * button inside ImageContentLayout.
 */
package com.ralnenix.ogkit.update

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.ralnenix.ogkit.base.BaseActivity
import com.ralnenix.ogkit.ui.ComposeThemeProvider
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import com.ralnenix.ogkit.ui.catalog.elements.PrimaryButton
import com.ralnenix.ogkit.ui.compose.ImageContentLayout
import com.ralnenix.ogkit.ui.compose.OGKitScaffold
import com.ralnenix.ogkit.ui.layout.LargeScreenContainer
import com.ralnenix.ogkit.ui.theme.LocalOGTypography
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen shown instead of the app while an update is required. Its button opens the configured
 * target; where Google Play offers an immediate in-app update, that flow starts on its own.
 */
class AppUpdateActivity : BaseActivity() {

    /**
     * The Koin viewModel delegate keeps one instance across configuration changes, and both the
     * composition and the effect collector use it.
     */
    internal val viewModel: AppUpdateViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The theme provider and the element catalog come from Koin; the CatalogScope is not
            // remembered, so each recomposition of this block builds a new one.
            get<ComposeThemeProvider>().ComposeTheme {
                val catalogScope = CatalogScope(get<MutableElementCatalog>())
                // Lets composables drawn below reach the same scope through LocalCatalogScope.
                CompositionLocalProvider(LocalCatalogScope provides catalogScope) {
                    // Each new state recomposes the screen, and getText() turns the three texts
                    // into strings on every pass.
                    val state by viewModel.state.collectAsState()
                    catalogScope.AppUpdateScreen(
                        title = state.title.getText(),
                        description = state.text.getText(),
                        buttonText = state.buttonUpdateText.getText(),
                        buttonClick = { viewModel.onEvent(AppUpdateContract.Event.OnUpdateSelected) },
                    )
                }
            }
        }

        // flowWithLifecycle collects only while the activity is at least STARTED, so no URI is
        // opened and no in-app update is started while the activity is stopped.
        lifecycleScope.launch {
            viewModel.effect.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { effect ->
                when (effect) {
                    is AppUpdateContract.Effect.LaunchIntentForUri ->
                        startActivity(Intent(Intent.ACTION_VIEW).setData(effect.uri))
                    // Starting the in-app update needs this activity, so it goes back to the view
                    // model with it.
                    AppUpdateContract.Effect.TriggerInAppUpdate ->
                        viewModel.onEvent(AppUpdateContract.Event.OnPerformInAppUpdate(this@AppUpdateActivity))
                }
            }
        }
    }
}

/**
 * Draws the screen through catalog elements; the scaffold padding is applied and then consumed, so
 * inset-aware children do not add the same insets again.
 */
@Composable
private fun CatalogScope.AppUpdateScreen(
    title: String,
    description: String,
    buttonText: String,
    buttonClick: () -> Unit,
) {
    OGKitScaffold { padding ->
        LargeScreenContainer(modifier = Modifier.padding(padding).consumeWindowInsets(padding)) {
            ImageContentLayout {
                // Icon box at the bottom center
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                    // Retrieved from the catalog, where AppUpdateElementCatalogContributor
                    // registers its default drawing.
                    ForceUpdateIcon()
                }
                // Column with title, description and update button
                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    // Read once for the title and the description below.
                    val typography = LocalOGTypography.current
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        textAlign = TextAlign.Center,
                        style = typography.headline.L,
                    )
                    Text(
                        text = description,
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        textAlign = TextAlign.Center,
                        style = typography.copy.M,
                    )
                    PrimaryButton(
                        text = buttonText,
                        onClick = buttonClick,
                        modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 24.dp),
                        id = "appUpdate_buttonUpdate",
                    )
                }
            }
        }
    }
}
