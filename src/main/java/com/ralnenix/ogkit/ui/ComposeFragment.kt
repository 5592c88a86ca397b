/*
 * Hosts a Compose UI inside a Fragment. onCreateView returns a ComposeView whose content wraps the
 * subclass's Content in the injected theme. The fragment arguments and a catalog scope are exposed
 * to that content through composition locals. The theme provider is resolved once from the Koin
 * scope, on first use.
 */
package com.ralnenix.ogkit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import com.ralnenix.ogkit.ui.compose.LocalArguments
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/**
 * Base Compose Fragment.
 * Extend your Fragments from this to directly use compose and automatically apply relevant styling.
 */
@OptIn(KoinInternalApi::class)
abstract class ComposeFragment : Fragment() {

    private val composableThemeProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ComposeThemeProvider>()
    }

    @Composable
    abstract fun Content(catalogScope: CatalogScope)

    /**
     * Final, so subclasses supply UI only through Content.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the ComposeView is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            isTransitionGroup = true
            setContent {
                // Null arguments become Bundle.EMPTY, so readers of LocalArguments never get null.
                CompositionLocalProvider(LocalArguments provides (arguments ?: Bundle.EMPTY)) {
                    composableThemeProvider.ComposeTheme {
                        // This block builds a new CatalogScope on every recomposition, which
                        // resets its remembered emitter lookups.
                        val catalog = this@ComposeFragment.getKoinScope().get<MutableElementCatalog>()
                        val catalogScope = CatalogScope(catalog)
                        CompositionLocalProvider(LocalCatalogScope provides catalogScope) {
                            Content(catalogScope)
                        }
                    }
                }
            }
        }
}
