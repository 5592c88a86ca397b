/*
 * Packs many small callbacks into one Function1, where classId picks the behaviour and target
 * holds the object captured for it. invoke casts p1 and target to the types the chosen case
 * expects, so a classId paired with the wrong target or argument type throws ClassCastException.
 * Most cases forward p1 to a view model, state object or view, or write it there, and return Unit.
 * Some return a computed value instead: a Boolean, a new state, a pixel size, or target itself.
 * Any classId outside 0 to 28 falls through to the last branch.
 */
package com.ralnenix.ogkit.gallery

import android.app.Activity
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.testTag
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.settings.ui.Node
import com.ralnenix.blossom.settings.ui.SettingsViewModel
import com.ralnenix.blossom.storefinder.ui.detail.StoreDetailContract
import com.ralnenix.blossom.storefinder.ui.detail.StoreDetailViewModel
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderViewModel
import com.ralnenix.blossom.ui.components.elements.ImageData
import com.ralnenix.blossom.web.dialog.WebDialogWebViewModel
import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.airship.getInAppAutomation
import com.ralnenix.ogkit.base.ActivityListener
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationActivity
import com.ralnenix.ogkit.checkout.web.CheckoutWebFragmentViewModel
import com.ralnenix.ogkit.download.ui.DownloadViewModel
import com.ralnenix.ogkit.inbox.data.Message
import com.ralnenix.ogkit.inbox.ui.InboxOverviewContract
import com.ralnenix.ogkit.inbox.ui.InboxOverviewViewModel
import com.ralnenix.ogkit.onboarding.OnboardingContract
import com.ralnenix.ogkit.onboarding.OnboardingFragment
import com.ralnenix.ogkit.push.ui.settings.PushSettingsContract
import com.ralnenix.ogkit.push.ui.settings.PushSettingsViewModel
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarActionSpec
import com.ralnenix.ogkit.ui.compose.FullScreenDialogWrapper
import com.ralnenix.ogkit.ui.loading.valueOrNull
import com.ralnenix.ogkit.update.AppUpdateContract
import com.ralnenix.ogkit.update.AppUpdateFeatureConfiguration
import com.ralnenix.ogkit.update.AppUpdateViewModel
import com.ralnenix.ogkit.update.FallbackStringResource
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import com.stefanoq21.material3.navigation.BottomSheetNavigator
import com.urbanairship.android.layout.util.ResourceUtils
import com.urbanairship.android.layout.view.ButtonLayoutView
import com.urbanairship.android.layout.view.ToggleLayoutView
import es.bonprix.bonprix.R

public class PagerScopeLambda(
  private val classId: Int,
  private val target: Any?,
) : Function1<Any?, Any?> {
  /**
   * Each branch ends in Unit where the callback only has side effects, so every path yields a
   * value for the Any? return type.
   */
  override operator fun invoke(p1: Any?): Any? = when (classId) {
    // Copies the zoom state onto the layer on every invocation, so the layer follows the current
    // animated values. For example, a scale of 2 and an offset of (10, 0) draw the content twice
    // as large, shifted 10 px right.
    0 -> {
      val scope = p1 as GraphicsLayerScope
      val state = target as PagerZoomState
      scope.scaleX = state.scale.value
      scope.scaleY = state.scale.value
      scope.translationX = state.offset.value.x
      scope.translationY = state.offset.value.y
      // Clipping keeps zoomed content inside the layer bounds instead of letting it draw over its
      // neighbours.
      scope.clip = true
      Unit
    }
    1 -> {
      val entry = p1 as Node.Entry
      (target as SettingsViewModel).onEvent(entry.event)
      Unit
    }
    2 -> {
      val receiver = p1 as SemanticsPropertyReceiver
      // Any non-null Boolean, true or false, makes the element a Switch; only a null target makes
      // it a Button.
      receiver.role = if ((target as Boolean?) != null) Role.Switch else Role.Button
      Unit
    }
    3 -> (target as StoreDetailViewModel).updatedState(p1 as StoreDetailContract.State)
    4 -> {
      (p1 as CameraPositionState).position = CameraPosition(target as LatLng, 10f, 0f, 0f)
      Unit
    }
    5 -> {
      val model = target as StoreFinderViewModel
      // Reads lastLocation twice, once to sort the cache by distance and once to pass it into the
      // success state.
      model.createSuccessState(
        StoreFinderViewModel.sortByDistance(model.cache, model.locationRepository.lastLocation),
        model.locationRepository.lastLocation,
      )
    }
    6 -> {
      val properties = p1 as FocusProperties
      // A null requester leaves the existing down-focus target unchanged.
      val requester = target as FocusRequester?
      if (requester != null) {
        properties.down = requester
      }
      Unit
    }
    7 -> {
      val receiver = p1 as SemanticsPropertyReceiver
      // Falls back to a generic tag when the action spec has none, so test lookups still find the
      // element.
      receiver.testTag = (target as TopAppBarActionSpec).testTag ?: "app_bar_action"
      Unit
    }
    8 -> {
      val receiver = p1 as SemanticsPropertyReceiver
      receiver.testTag = (target as ImageData).testTag ?: "image"
      receiver.hideFromAccessibility()
      Unit
    }
    // Ignores p1 and returns the captured PlayerView.
    9 -> target as PlayerView
    10 -> {
      (target as WebDialogWebViewModel).reload(p1 as Boolean)
      Unit
    }
    // Returns true only when the task's weakly held activity is the captured one; a cleared
    // reference yields null and compares false.
    11 -> (p1 as ActivityListener.TaskActivity).activityReference.get() == target as Activity
    12 -> {
      val activity = target as BottomNavigationActivity
      // Only handle back presses while the activity is visible
      if (setOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED).contains(activity.lifecycle.currentState)) {
        activity.bottomNavViewModel.onBackPressed()
      }
      Unit
    }
    13 -> {
      (target as CheckoutWebFragmentViewModel).reload(p1 as Boolean)
      Unit
    }
    14 -> {
      val model = target as DownloadViewModel
      // Reading the job into a local keeps the null check and the isActive check on the same
      // object.
      val downloadJob = model.downloadJob
      // Start a download unless one is running or the file is already loaded
      if (downloadJob == null || !downloadJob.isActive) {
        if (model.state.value.valueOrNull !is Either.Success<*>) {
          model.downloadFile()
        }
      }
      Unit
    }
    15 -> {
      (target as NavController).currentBackStackEntry?.savedStateHandle?.set("selected_item", p1 as Int)
      Unit
    }
    16 -> {
      (target as InboxOverviewViewModel).onEvent(InboxOverviewContract.Event.OnMessageClicked(p1 as Message))
      Unit
    }
    // Ignores p1 and returns the captured state.
    17 -> target as InboxOverviewContract.State
    18 -> {
      (target as OnboardingFragment).vm.onEvent(OnboardingContract.Event.CloseTenantSelection)
      Unit
    }
    19 -> {
      val scope = p1 as DisposableEffectScope
      val provider = target as AirshipProvider
      // Keeps in-app automation paused while this effect is in composition; the dispose callback
      // resumes it when the effect leaves.
      provider.getInAppAutomation().isPaused = true
      scope.onDispose { provider.getInAppAutomation().isPaused = false }
    }
    20 -> {
      (target as PushSettingsViewModel).onEvent(PushSettingsContract.Event.ChangePushOptInState(p1 as Boolean))
      Unit
    }
    21 -> {
      @Suppress("UNCHECKED_CAST")
      val scope = p1 as AnimationScope<Float, AnimationVector1D>
      (target as TopAppBarState).heightOffset = scope.value
      Unit
    }
    22 -> {
      val state = (target as TopAppBarScrollBehavior).state
      // Adds the scroll delta to the current offset; for example, -20 plus -5 becomes -25.
      state.heightOffset = state.heightOffset + (p1 as Float)
      Unit
    }
    23 -> {
      (target as OnBackPressedDispatcherOwner?)?.onBackPressedDispatcher?.onBackPressed()
      Unit
    }
    24 -> {
      val scope = p1 as DisposableEffectScope
      val dialog = target as FullScreenDialogWrapper
      // The dialog is shown when the effect enters composition and dismissed when it leaves, so
      // its visibility follows the composable's lifetime.
      dialog.show()
      scope.onDispose { dialog.dismiss() }
    }
    25 -> {
      val configuration = p1 as AppUpdateFeatureConfiguration
      AppUpdateContract.State(
        FallbackStringResource(
          configuration.headlineText ?: getString("error.update.title"),
          R.string.appUpdate_title,
        ),
        FallbackStringResource(
          configuration.bodyText ?: getString("error.update.description"),
          R.string.appUpdate_text_android,
        ),
        FallbackStringResource(
          configuration.actionText ?: getString("error.update.button"),
          R.string.appUpdate_buttonUpdate_android,
        ),
      )
    }
    26 -> {
      (target as WebFragmentViewModel).reload(p1 as Boolean)
      Unit
    }
    27 -> {
      (target as BottomSheetNavigator).onDismissRequest()
      Unit
    }
    // Converts p1 from dp to px using the captured view's context; the else branch does the same
    // for a ButtonLayoutView.
    28 -> ResourceUtils.dpToPx((target as ToggleLayoutView).context, p1 as Int)
    else -> ResourceUtils.dpToPx((target as ButtonLayoutView).context, p1 as Int)
  }
}
