/*
 * Shows a web page inside a Compose dialog. Navigation arguments supply the URL, referrer and
 * search flag, which go with the subclass's dialog view model into a web view model. The page
 * appears under a top bar with a close action, plus a back icon while the page has history.
 * Loading and error handling wrap the web view, and a retry reloads it. The dialog closes from the
 * close action or whenever the dialog view model emits on its close effect.
 */
package com.ralnenix.blossom.web.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.fragment.navArgs
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.web.ui.R
import com.ralnenix.ogkit.base.util.resolve
import com.ralnenix.ogkit.ui.ComposeDialogFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarNavigationIcon
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.catalog.elements.appbar.fromString
import com.ralnenix.ogkit.ui.catalog.elements.appbar.toComposableActions
import com.ralnenix.ogkit.ui.layout.LargeScreenContainer
import com.ralnenix.ogkit.ui.loading.LoadingHandling
import com.ralnenix.ogkit.ui.resilience.LayeredErrorHandling
import com.ralnenix.ogkit.ui.compose.OGKitScaffold
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import com.ralnenix.ogkit.ui.theme.LocalOGAssets
import com.ralnenix.ogkit.web.ui.OGKitWebView
import com.ralnenix.ogkit.web.ui.WebFragmentArgs
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

abstract class WebDialogFragment : ComposeDialogFragment() {

	/**
	 * Passed to the web view model as a creation parameter and read here for the title and close
	 * events, so it must be ready before content is composed.
	 */
	abstract val webDialogViewModel: WebDialogViewModel

	@Composable
	final override fun Content(scope: CatalogScope, isMaxWidth: Boolean, effectiveTopPadding: PaddingValues) {
		scope.DialogContent(isMaxWidth, effectiveTopPadding)
	}

	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	private fun CatalogScope.DialogContent(enableTransitions: Boolean, contentPadding: PaddingValues) {
		// The remember call keeps one args holder across recompositions, so every read of
		// args.value uses the same instance.
		val args = remember { navArgs<WebFragmentArgs>() }

		// The parameters only take effect when Koin creates the view model. A view model already
		// held in the store keeps the arguments it was created with.
		val webViewModel = koinViewModel<WebDialogWebViewModel> {
			parametersOf(
				WebFragmentViewModel.ViewModelArgs(args.value.url, args.value.referrerUrl, args.value.hideSearch),
				webDialogViewModel,
			)
		}

		// The title is resolved against the current context at the call site, so a null title
		// reaches the top bar as null.
		val title = webDialogViewModel.title.collectAsState()
		val showActionBack by webViewModel.hasWebHistory.collectAsState()

		// Keyed on Unit, this collection starts once when the content enters composition. Each
		// emission dismisses the dialog.
		LaunchedEffect(Unit) {
			webDialogViewModel.closeDialogEffect.collect {
				dismiss()
			}
		}

		OGKitScaffold(
			modifier = Modifier.imePadding(),
			topBar = {
				TopAppBar(
					hasWebHistory = showActionBack,
					title = title.value?.resolve(LocalContext.current),
				)
			},
		) {
			// Retrying reloads the same web view model, so the page keeps its arguments instead of
			// being rebuilt.
			LoadingHandling(webViewModel.loadingState.collectAsState().value) { either ->
				LayeredErrorHandling(
					error = either,
					onRetry = { webViewModel.reload() },
				) {
					LargeScreenContainer(
						isEnabled = webViewModel.enableLargeScreenOptimization.collectAsState().value,
						scrollable = false,
					) {
						OGKitWebView(viewModel = webViewModel)
					}
				}
			}
		}
	}

	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	fun CatalogScope.TopAppBar(hasWebHistory: Boolean, title: String?) {
		this.TopAppBar(
			spec = TopAppBarSpec(
				modifier = Modifier,
				title = TopAppBarTitle.fromString(title),
				Arrangement.Start,
				navigationIcon = if (hasWebHistory) {
					{
						TopAppBarNavigationIcon(
							icon = LocalOGAssets.current.icons.homeAsUpIndicator.painter,
							onClick = { dialog?.onBackPressed() },
						)
					}
				} else {
					null
				},
				actions = listOf(
					AppBarAction(
						icon = AssetDefinition.Painter { Theme.assets.__24x24.closer.primary.painter },
						descriptionRes = R.string.web_dialog_buttonClose_contentDescription,
						null,
						testTag = "actionClose",
						onClickHandler = { dismiss() },
					)
				).toComposableActions(),
			),
		)
	}

	final override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Window animations are set before the view is created. The ?. chain skips this step if
		// there is no dialog or window yet.
		dialog?.window?.setWindowAnimations(R.style.web_dialog_animations)
		return super.onCreateView(inflater, container, savedInstanceState)
	}

}
