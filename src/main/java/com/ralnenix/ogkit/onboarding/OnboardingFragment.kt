/*
 * Shows the first-run onboarding screen in a Compose fragment whose OnboardingViewModel comes from
 * Koin. onCreate hands the launching intent's data URI to the view model. Content then logs a
 * screen view, makes the navigation bar transparent and draws from the view model's state, while
 * one-off effects are collected and run against the fragment. Only the Onboarding state draws
 * anything, and the tenant selection dialog is laid over it when either selection flag is set.
 */
package com.ralnenix.ogkit.onboarding

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.onboarding.elements.OnboardingScreen
import com.ralnenix.ogkit.tenantselection.TenantSelectionDialog
import com.ralnenix.ogkit.tracking.api.TrackScreenView
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingFragment : ComposeFragment() {

   internal val vm: OnboardingViewModel by viewModel()

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // Null when the fragment has no activity or the launching intent carries no data URI.
      val deeplink: Uri? = activity?.intent?.data
      vm.deeplink = deeplink
   }

   @Composable
   override fun Content(scope: CatalogScope) {
      TrackScreenView("ftue")
      NavAndStatusBarTheme()

      // Each new value from the state flow triggers a recomposition that re-runs handleState.
      val state by vm.state.collectAsState()
      handleState(scope = scope, state = state)
      handleEffect()
   }

   @Composable
   fun NavAndStatusBarTheme() {
      val systemUiController = rememberSystemUiController()
      val context = LocalContext.current

      // Rebuilt only when the context or the system UI controller changes
      val applyBarColors = remember(context, systemUiController) {
         {
            // darkIcons is false, so light icons are requested over the transparent bar.
            systemUiController.setNavigationBarColor(
               color = Color.Transparent,
               darkIcons = false,
            )
         }
      }
      // SideEffect runs after every successful recomposition, so the color is reapplied each time.
      SideEffect(applyBarColors)
   }

   @Composable
   fun handleEffect() {
      // The Unit key starts the collector once when this enters composition and cancels it when it
      // leaves.
      LaunchedEffect(Unit) {
         vm.effect.collect { effect ->
            effect.handle(this@OnboardingFragment)
         }
      }
   }

   @Composable
   fun handleState(
      scope: CatalogScope,
      state: OnboardingContract.State
   ) {
      when (state) {
         is OnboardingContract.State.Onboarding -> {
            OnboardingScreen(
               scope = scope,
               onEvent = vm::onEvent,
               localeText = state.currentCountryLabel,
               localeIcon = state.currentCountryFlag.getPainter(),
               showLoginButton = state.isLoginEnabled,
               showSkipButton = state.isRegisterEnabled,
               showLocaleIndicator = state.changeCountryEnabled
            )
            val showTenantSelectionOnStartup = state.showTenantSelection

            // A chosen country comes back through the tenant repository, which rebuilds the state.
            if (showTenantSelectionOnStartup || state.showCountrySelection) {
               // Dismissing sends CloseTenantSelection, and the view model decides whether the
               // flags clear.
               scope.TenantSelectionDialog(
                  onDialogDismissed = { vm.onEvent(OnboardingContract.Event.CloseTenantSelection) },
               )
            }
         }
         else -> Unit
      }

   }
}
