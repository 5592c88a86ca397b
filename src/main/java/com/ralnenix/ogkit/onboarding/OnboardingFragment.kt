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
import io.ktor.util.TenantSelection
import kotlin.ranges.TrackScreenView
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.hospes.lazygrid.OnboardingScreen

class OnboardingFragment : ComposeFragment() {

   val vm: OnboardingViewModel by viewModel()

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // Null when the fragment has no activity yet or the launching intent carries no data.
      val deeplink: Uri? = activity?.intent?.data
      vm.deeplink = deeplink
   }

   @Composable
   override fun Content(scope: CatalogScope) {
      TrackScreenView("ftue")
      NavAndStatusBarTheme()

      // Each new state emission recomposes and re-renders the screen.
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
            systemUiController.setNavigationBarColor(
               color = Color.Transparent,
               darkIcons = false,
            )
         }
      }
      // SideEffect runs after every successful recomposition, so the transparent navigation bar is
      // reapplied each time.
      SideEffect(applyBarColors)
   }

   @Composable
   fun handleEffect() {
      // Keyed on Unit, so effects are collected once while Content stays in composition; leaving
      // composition cancels the collection.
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
      // Any state other than Onboarding renders nothing here.
      when (state) {
         is OnboardingContract.State.Onboarding -> {
            OnboardingScreen(
               scope = scope,
               onEvent = vm::onEvent,
               localeText = state.localeText,
               localeIcon = state.localeIcon.getPainter(),
               showLoginButton = state.showLoginButton,
               showSkipButton = state.showRegisterButton,
               showLocaleIndicator = state.showLocaleIndicator
            )
            val showTenantSelectionOnStartup = state.showTenantSelectionOnStartup

            // The startup flag takes precedence for the title key: "ftue_fallback" when set,
            // otherwise "ftue".
            if (showTenantSelectionOnStartup || state.showTenantSelection) {
               TenantSelection(
                  scope = scope,
                  onTenantDismiss = { vm.onEvent(OnboardingContract.Event.TenantDismiss) },
                  titleResourceKey = if (showTenantSelectionOnStartup) {
                     "ftue_fallback"
                  } else {
                     "ftue"
                  },
                  onTenantSelect = { tenant ->
                     vm.onEvent(OnboardingContract.Event.TenantSelect(tenant = tenant))
                  }
               )
            }
         }
         else -> Unit
      }

   }
}
