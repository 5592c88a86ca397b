package com.ralnenix.ogkit.ui

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import com.ralnenix.ogkit.ui.compose.PopupContainer
import com.ralnenix.ogkit.ui.compose.layoutDefinition
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/**
 * A base class that can be used for dialogs implemented using Jetpack Compose.
 */
@OptIn(KoinInternalApi::class)
abstract class ComposeDialogFragment : DialogFragment() {
    /**
     * How the dialog is presented.
     */
    enum class DialogType {
        /** A fullscreen dialog fills the available screen space. */
        Fullscreen,

        /** A popup dialog is shown in a popup container with a dimmed background. */
        Popup
    }

    /** Theme provider, resolved lazily and thread-safely on first use. */
    private val composableThemeProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED, {
        // First accessed inside setContent, so the lookup happens when the view is composed rather
        // than when the fragment is constructed.
        getKoinScope().get<ComposeThemeProvider>()
    })

    /**
     * The type of dialog presentation to use.
     *
     * @return The [DialogType] used for the dialog
     */
    open val dialogType = DialogType.Fullscreen

    /**
     * Implemented by subclasses to render the content of the dialog.
     *
     * @param scope The [CatalogScope] provides access to the element catalog
     * @param isMaxWidth Layout flag passed on by the dialog container
     * @param effectiveTopPadding Padding to apply to the content
     */
    @Composable
    abstract fun Content(scope: CatalogScope, isMaxWidth: Boolean, effectiveTopPadding: PaddingValues)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no frame, the dialog draws no border or background of its own. Theme 0 keeps the
        // default dialog theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // When the fragment is not shown as a dialog, there is no window and this setup is
        // skipped.
        dialog?.window?.also { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // Together with not fitting system windows, the transparent background lets the
            // content draw edge to edge behind the system bars.
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

            if (dialogType == DialogType.Popup) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                // Half-strength dim: 0 leaves the background unchanged and 1 makes it fully black.
                window.attributes.dimAmount = 0.5f
            }
        }

        return ComposeView(requireContext()).apply {

            // The composition lives as long as the fragment's view tree lifecycle rather than
            // ending when the view detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                // Use the mutable element catalog (provided by Koin) to create a catalog scope.
                composableThemeProvider.ComposeTheme {
                    val catalog = getKoinScope().get<MutableElementCatalog>()
                    val catalogScope = CatalogScope(catalog)

                    CompositionLocalProvider(LocalCatalogScope provides catalogScope) {
                        when (dialogType) {
                            DialogType.Fullscreen -> {
                                Box(
                                    Modifier.semantics { testTag = "FullscreenPopup" }
                                        .fillMaxSize()
                                        .semantics { testTag = "SwipeRefresh" }
                                    ,
                                    contentAlignment = Alignment.TopStart) {
                                    // Fullscreen content is never laid out at maximum width and
                                    // gets no extra top padding.
                                    Content(scope = catalogScope, false, PaddingValues())
                                }
                            }
                            DialogType.Popup -> {
                                val window = dialog?.window
                                val systemUiController = rememberSystemUiController(window)

                                val optimalContentMeasurements =
                                    layoutDefinition.optimalContentMeasurements

                                // The navigation bar is restyled only when the measurements say
                                // the content really shows as a popup.
                                if (optimalContentMeasurements.isShownAsPopup) {
                                    systemUiController.setNavigationBarColor(
                                        Color.Black, darkIcons = false) { Color.White }

                                    // The divider color property exists only from API 28.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                        window?.navigationBarDividerColor = android.graphics.Color.TRANSPARENT
                                    }
                                }

                                // The container's dismiss callback closes the whole dialog, and
                                // the top padding it computes is handed on to the content.
                                PopupContainer(
                                    optimalContentMeasurements,
                                    { dismiss() },
                                    modifier = Modifier.semantics { testTag = "SwipeRefresh" },
                                ) { effectiveTopPadding ->
                                    Content(catalogScope, optimalContentMeasurements.isShownAsPopup, effectiveTopPadding)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
