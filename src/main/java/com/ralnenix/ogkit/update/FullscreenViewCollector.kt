/*
 * One FlowCollector type serves many unrelated flow subscriptions: the constructor's classId picks
 * which branch of emit handles every value, and host is the object that branch casts to and acts
 * on. Each branch expects one host type and one value type, so a mismatched pairing fails with
 * ClassCastException at the first cast. The branches cover app update effects, screen state
 * updates, one-shot navigation events, Firebase settings, layout indicator updates and automation
 * scheduling. A classId outside 0 to 28 goes to emitEvents, which forwards automation events and
 * keeps the session id in step with foreground and background.
 */
package com.ralnenix.ogkit.update

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.animation.PathInterpolator

import androidx.compose.foundation.text.input.internal.Api34StartStylusHandwriting
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.core.content.FileProvider
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.lifecycle.lifecycleScope
import androidx.slidingpanelayout.widget.FoldingFeatureObserver
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.window.layout.HardwareFoldingFeature

import com.google.firebase.FirebaseApp
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.config.ConfigurationConstants
import com.google.firebase.sessions.FirebaseSessionsData
import com.google.firebase.sessions.SessionDatastoreImpl
import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.base.LocaleContextWrapper
import com.ralnenix.ogkit.base.tenant.Tenant
import com.ralnenix.ogkit.base.tenant.TenantSupervisionInitializer
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationControllerImpl
import com.ralnenix.ogkit.checkout.web.CheckoutWebFragment
import com.ralnenix.ogkit.download.ui.DownloadContract
import com.ralnenix.ogkit.download.ui.DownloadFragment
import com.ralnenix.ogkit.inbox.ui.InboxMessageFragment
import com.ralnenix.ogkit.inbox.ui.InboxOverviewContract
import com.ralnenix.ogkit.inbox.ui.InboxOverviewViewModel
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.NavigationActivity
import com.ralnenix.ogkit.onboarding.OnboardingContract
import com.ralnenix.ogkit.onboarding.OnboardingFragment
import com.ralnenix.ogkit.onboarding.OnboardingViewModel
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInContract
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInViewModel
import com.ralnenix.ogkit.push.PushFeatureConfiguration
import com.ralnenix.ogkit.splash.SplashAction
import com.ralnenix.ogkit.splash.SplashActivity
import com.ralnenix.ogkit.web.webview.fullscreen.WebFullscreenViewActivity

import com.urbanairship.UALog
import com.urbanairship.android.layout.environment.State
import com.urbanairship.android.layout.model.CheckboxController
import com.urbanairship.android.layout.model.`CheckboxController$2$1$1`
import com.urbanairship.android.layout.model.PagerIndicatorModel
import com.urbanairship.android.layout.model.RadioInputController
import com.urbanairship.android.layout.model.StoryIndicatorModel
import com.urbanairship.android.layout.model.WebViewModel
import com.urbanairship.android.layout.property.EventHandler
import com.urbanairship.android.layout.ui.BannerLayout
import com.urbanairship.android.layout.ui.ModalActivity
import com.urbanairship.android.layout.ui.ThomasBannerView
import com.urbanairship.android.layout.view.PagerIndicatorView
import com.urbanairship.automation.EventAutomationTriggerType
import com.urbanairship.automation.engine.AutomationEngine
import com.urbanairship.automation.engine.`AutomationEngine$checkStillValid$2`
import com.urbanairship.automation.engine.`AutomationEngine$processNextPendingExecution$4`
import com.urbanairship.automation.engine.`AutomationEngine$processNextPendingExecution$5`
import com.urbanairship.automation.engine.`AutomationEngine$start$1$4$1$1`
import com.urbanairship.automation.engine.AutomationEvent
import com.urbanairship.automation.engine.AutomationEventFeed
import com.urbanairship.util.SerialQueue

import com.ralnenix.ogkit.base.tenant.getLocale

import java.util.UUID

import org.koin.mp.KoinPlatform.getKoin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.koin.core.registry.ScopeRegistry

import timber.log.Timber

/**
 * classId and host must be chosen as a pair; host is held as Any and cast again on each emission.
 */
class FullscreenViewCollector(private val classId: Int, private val host: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (classId) {
            // The value is ignored, so every emission triggers the in-app update effect.
            0 -> {
                (host as AppUpdateViewModel)
                host.triggerEffect(AppUpdateContract.Effect.TriggerInAppUpdate)
            }
            1 -> {
                (host as SerialQueue)
                // The stylus handwriting call exists only from API 34; on older devices the
                // emission does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Api34StartStylusHandwriting.startStylusHandwriting(host.imm, host.nextTaskNumber as View)
                }
            }
            2 -> {
                (host as MotionDurationScaleImpl)
                // The value must be a non-null Float, otherwise the cast throws.
                host.scaleFactor = value as Float
            }
            3 -> {
                (host as DataStoreImpl).apply {
                    // Once the in-memory cache is in its Final state, later emissions are ignored;
                    // before that, each one re-reads the data into the cache.
                    if (inMemoryCache.currentState is Final<*>) {
                        return
                    }
                    readDataAndUpdateCache(true)
                }
            }
            4 -> {
                (host as FoldingFeatureObserver)
                val listener = host.onFoldingFeatureChangeListener
                // Without a listener the fold change is dropped. Otherwise the new folding feature
                // is stored, and beginDelayedTransition must run before requestLayout so the 300
                // ms ChangeBounds transition captures the resulting bounds change.
                if (listener != null) {
                    val slidingPaneLayout = listener.workDatabase as SlidingPaneLayout
                    slidingPaneLayout.mFoldingFeature = value as HardwareFoldingFeature
                    val transition: Transition = ChangeBounds()
                    transition.mDuration = 300L
                    transition.mInterpolator = PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f)
                    TransitionManager.beginDelayedTransition(slidingPaneLayout, transition)
                    slidingPaneLayout.requestLayout()
                }
            }
            5 -> {
                (host as SessionDatastoreImpl)
                // A null value is stored as is, clearing the current session.
                host.currentSessionFromDatastore.set(value as FirebaseSessionsData?)
            }
            6 -> {
                val enabled = value as Boolean
                (host as FirebasePerformance)
                // Locks the performance instance so concurrent toggles apply one after another.
                synchronized(host) {
                    try {
                        // Without a default FirebaseApp, getInstance throws IllegalStateException
                        // and the setting is dropped.
                        FirebaseApp.getInstance()
                    } catch (exception: IllegalStateException) {
                        return
                    }
                    // While collection is deactivated, nothing is stored and the forced state is
                    // left unchanged.
                    if (host.configResolver.getIsPerformanceCollectionDeactivated()) {
                        val logger = FirebasePerformance.logger
                        if (logger.isLogcatEnabled) {
                            logger.logWrapper.javaClass
                        }
                    } else {
                        val configResolver = host.configResolver
                        // The deactivation flag is checked again before the isEnabled value is
                        // persisted to the device cache.
                        if (!configResolver.getIsPerformanceCollectionDeactivated()) {
                            ConfigurationConstants.CollectionEnabled.getInstance()
                            configResolver.deviceCacheManager.setValue("isEnabled", enabled)
                        }
                        host.mPerformanceCollectionForceEnabledState = enabled
                        if (enabled) {
                            val logger = FirebasePerformance.logger
                            if (logger.isLogcatEnabled) {
                                logger.logWrapper.javaClass
                            }
                        } else if (host.mPerformanceCollectionForceEnabledState == false) {
                            val logger = FirebasePerformance.logger
                            if (logger.isLogcatEnabled) {
                                logger.logWrapper.javaClass
                            }
                        }
                    }
                }
            }
            7 -> {
                val tenant = value as Tenant
                (host as TenantSupervisionInitializer)
                // The context comes from the Koin root scope; the locale is applied only when it
                // is a LocaleContextWrapper, while the log line is written in every case.
                val context = (getKoin().scopeRegistry as ScopeRegistry).rootScope.get<Context>()
                if (context is LocaleContextWrapper) {
                    context.setLocale(tenant.getLocale())
                }
                Timber.d("Mandant: %s", tenant.getLocale().toLanguageTag())
            }
            8 -> {
                // A null result, whether from an already handled event or null content, leaves the
                // invalidated set unchanged.
                val tabId = (value as Event<Int?>).getContentOrNullIfEventHasBeenHandled()
                if (tabId != null) {
                    (host as BottomNavigationControllerImpl)._invalidatedTabIds.add(tabId)
                }
            }
            9 -> {
                (host as CheckoutWebFragment)
                // Only whether content is present matters, not the content itself.
                if ((value as Event<*>).getContentOrNullIfEventHasBeenHandled() != null) {
                    try {
                        host.requireActivity().onBackPressedDispatcher.onBackPressed()
                    } catch (exception: IllegalStateException) {
                        // requireActivity throws IllegalStateException when the fragment has no
                        // activity; that case is logged instead of crashing.
                        Timber.e(exception, "Exception occurred while removing WebFragment from Backstack")
                    }
                }
            }
            10 -> {
                val effect = value as DownloadContract.Effect
                val fragment = host as DownloadFragment
                when (effect) {
                    DownloadContract.Effect.GoBack -> fragment.goBack()
                    is DownloadContract.Effect.OpenFile -> {
                        val context = fragment.requireContext()
                        // The authority must match a FileProvider declared for this package, or
                        // getUriForFile throws; for package x.y it is
                        // x.y.ogkit.download.fileprovider.
                        val authority = "${fragment.requireContext().packageName}.ogkit.download.fileprovider"
                        val uriForFile = FileProvider.getUriForFile(context, authority, effect.file)
                        // Falls back to the navigation argument's MIME type when the resolver
                        // reports none.
                        val mimeType = fragment.requireContext().contentResolver.getType(uriForFile)
                            ?: fragment.args.mimetype
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.setDataAndType(uriForFile, mimeType)
                        // Lets the receiving app read the content URI without broader file access.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        fragment.lifecycleScope.launch {
                            fragment.startActivity(intent)
                        }
                    }
                }
            }
            11 -> {
                (host as InboxMessageFragment)
                if ((value as Event<*>).getContentOrNullIfEventHasBeenHandled() != null) {
                    // With no activity attached, the back press is skipped.
                    host.activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
            12 -> {
                val state = value as InboxOverviewContract.State
                (host as InboxOverviewViewModel)
                // The emitted state replaces the whole current state.
                host.updateState { state }
            }
            13 -> {
                (host as NavigationActivity)
                (value as Event<Navigation?>).getContentOrNullIfEventHasBeenHandled()?.let {
                    host.handleNavigation(it)
                }
            }
            14 -> {
                val effect = value as OnboardingContract.Effect
                val fragment = host as OnboardingFragment
                when (effect) {
                    is OnboardingContract.Effect.LaunchIntent -> {
                        val activity = fragment.activity
                        // A detached fragment drops the intent; otherwise the target starts and
                        // this activity finishes, so onboarding leaves the back stack.
                        if (activity != null) {
                            activity.startActivity(effect.futureIntent.toIntent(activity))
                            activity.finish()
                        }
                    }
                    OnboardingContract.Effect.RecreateView -> {
                        // The view model is told about the recreation right after it is requested.
                        fragment.requireActivity().recreate()
                        fragment.vm.onEvent(OnboardingContract.Event.Recreated)
                    }
                }
            }
            15 -> {
                (host as OnboardingViewModel)
                // The value is ignored; every emission asks the view to recreate.
                host.triggerEffect(OnboardingContract.Effect.RecreateView)
            }
            16 -> {
                @Suppress(names = ["UNCHECKED_CAST"])
                host as () -> Unit
                when (value as PushOptInContract.Effect) {
                    // DismissDialog is the only effect handled, and it invokes the host lambda.
                    PushOptInContract.Effect.DismissDialog -> host.invoke()
                }
            }
            17 -> {
                val configuration = value as PushFeatureConfiguration
                (host as PushOptInViewModel)
                // Only the configuration changes; the rest of the state is copied over.
                host.updateState { it.copy(configuration = configuration) }
            }
            // Each handled action finishes the splash screen. JustFinish starts nothing,
            // StartIntent throws if its intent is null, and ForwardLaunchIntent redirects a copy
            // of the launching intent. A null event or already handled content does nothing.
            18 -> {
                (host as SplashActivity)
                (value as Event<SplashAction?>?)?.getContentOrNullIfEventHasBeenHandled()?.also { action ->
                    val intent: Intent? = when (action) {
                        SplashAction.JustFinish -> null
                        is SplashAction.StartIntent -> action.intent ?: throw NullPointerException()
                        is SplashAction.StartActivity -> action.futureIntent.toIntent(host)
                        is SplashAction.ForwardLaunchIntent -> Intent(host.intent).also {
                            // The copy keeps the launch intent's action, data and extras, and only
                            // the target component is replaced.
                            it.component = ComponentName(host, action.activityClass)
                            action.referrer?.also { referrer ->
                                it.putExtra("referrer", referrer.toString())
                            }
                        }
                    }
                    if (intent != null) {
                        host.startActivity(intent)
                    }
                    host.finish()
                }
            }
            19 -> {
                val effect = value as AppUpdateContract.Effect
                val activity = host as AppUpdateActivity
                when (effect) {
                    is AppUpdateContract.Effect.LaunchIntentForUri -> {
                        // Opens the URI with whatever app handles ACTION_VIEW for it.
                        activity.startActivity(Intent(Intent.ACTION_VIEW).setData(effect.uri))
                    }
                    AppUpdateContract.Effect.TriggerInAppUpdate -> {
                        // Sends the screen back to the view model, which starts Play's immediate
                        // flow from this activity.
                        activity.viewModel.onEvent(AppUpdateContract.Event.OnPerformInAppUpdate(activity))
                    }
                }
            }
            20 -> {
                (host as WebFullscreenViewActivity)
                // Each emission clears the container. A non-null view is shown in full screen,
                // while null means full screen has ended, so the callback is notified and cleared,
                // the view flow is reset and the activity finishes.
                host.containerFrameLayout.removeAllViews()
                if (value != null) {
                    host.containerFrameLayout.addView(value as View)
                } else {
                    val controller = host.controller
                    controller.callback?.onCustomViewHidden()
                    controller.callback = null
                    controller._fullscreenView.value = null
                    host.finish()
                }
            }
            21 -> {
                val form = value as State.Form
                (host as CheckboxController)
                // update applies the change atomically, retrying if another writer changes the
                // state at the same time.
                host.checkboxState.update(`CheckboxController$2$1$1`(form, 0))
            }
            22 -> {
                val pager = value as State.Pager
                val listener = (host as PagerIndicatorModel).listener
                if (listener != null) {
                    val size = pager.pageIds.size
                    val indicatorView = listener.flags as PagerIndicatorView
                    // The count is only set on the first update.
                    if (!listener.buildCalled) {
                        listener.buildCalled = true
                        indicatorView.setCount(size)
                    }
                    indicatorView.setPosition(pager.pageIndex)
                }
            }
            23 -> {
                val form = value as State.Form
                (host as RadioInputController)
                // Same atomic update as the checkbox branch, applied to the radio state.
                host.radioState.update(`CheckboxController$2$1$1`(form, 2))
            }
            24 -> {
                val update = value as StoryIndicatorModel.StoryIndicatorUpdate
                val size = update.size
                val listener = (host as StoryIndicatorModel).listener
                // Updates arriving while no listener is set are dropped.
                if (listener != null) {
                    listener.onUpdate(size, update.pageIndex, update.progress, update.durations, update.announcePage)
                }
            }
            25 -> {
                (host as WebViewModel)
                // The value is ignored; every emission is handled as a TAP with no extra data.
                host.handleViewEvent(EventHandler.Type.TAP, null)
            }
            // Only a current banner view that is still present is dismissed.
            26 -> {
                (host as BannerLayout)
                (host.currentView?.get() as ThomasBannerView?)?.dismiss(false, false)
            }
            27 -> {
                (host as ModalActivity)
                // Any emission closes the modal.
                host.finish()
            }
            28 -> {
                (host as AutomationEngine)

                UALog.d(null, `AutomationEngine$start$1$4$1$1`(0, value as Set<*>))

                val pendingExecution = host.pendingExecution
                // Picks the pending execution with the lowest priority value, with ties going to
                // the first in iteration order; for priorities 2, 0 and 5 the one with 0 is
                // chosen, and an empty set does nothing.
                val messageId = pendingExecution.value.minByOrNull {
                    it.priority
                }

                if (messageId != null) {
                    UALog.d(null, `AutomationEngine$checkStillValid$2`(messageId, 3))

                    // The choice is removed before launch so a later emission cannot pick it
                    // again, and a new set instance is written back.
                    pendingExecution.update {
                        it.toMutableSet().apply {
                            remove(messageId)
                        }
                    }

                    // emit suspends below until finished yields a value the predicate accepts, so
                    // upstream cannot deliver the next value until this execution signals.
                    val finished = MutableStateFlow(false)
                    @Suppress(names = ["UNCHECKED_CAST"])
                    host.scope.launch(
                        block = `AutomationEngine$processNextPendingExecution$4`(finished, host, messageId, null)
                            as suspend CoroutineScope.() -> Unit
                    )

                    @Suppress(names = ["UNCHECKED_CAST"])
                    finished.first(
                        `AutomationEngine$processNextPendingExecution$5`(2, null) as suspend (Boolean) -> Boolean
                    )
                }
            }
            else -> {
                // Any other classId expects a list of automation events or null.
                emitEvents(value as List<*>?)
            }
        }
    }

    /**
     * A null list returns at once. Each event is re-emitted on the stream in order. FOREGROUND
     * gives the session state a fresh random UUID, and BACKGROUND clears it to null, while other
     * trigger types are only re-emitted.
     */
    private suspend fun emitEvents(value: List<*>?): Unit {
        if (value == null) {
            return
        }
        val host = host as AutomationEventFeed
        for (next in value) {
            next as AutomationEvent
            // The event reaches the stream before the session state changes.
            host.stream.emit(next)
            if (next is AutomationEvent.Event) {
                when (next.triggerType) {
                    EventAutomationTriggerType.FOREGROUND -> {
                        host.appSessionState.update {
                            it.copy(UUID.randomUUID().toString())
                        }
                    }
                    EventAutomationTriggerType.BACKGROUND -> {
                        host.appSessionState.update {
                            it.copy(null)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
