/*
 * Drives the onboarding screen: it builds an Onboarding state from the current tenant, the system
 * locale and a feature config, reacts to UI events by changing that state or launching the next
 * activity, and reports each user action to tracking. At creation the init block publishes an
 * animated state, then rebuilds a non-animated one whenever the tenant changes. The three button
 * events share one path, handledOnboardingClick, which marks onboarding handled in the background,
 * builds the target URI and emits a LaunchIntent effect. Config is read through a StateFlow value,
 * so the defaults of OnboardingFeatureConfig() apply until the source flow emits.
 */
package com.ralnenix.ogkit.onboarding

import android.content.Context
import android.net.Uri
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.viewModelScope

import com.ralnenix.blossom.ogkitcompat.splash.BlossomSplashConfig
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.tenant.DefaultUserFacingTenantsProvider
import com.ralnenix.ogkit.base.tenant.SystemLocaleTenantMapping
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.tenant.getLocale
import com.ralnenix.ogkit.base.util.FutureIntent
import com.ralnenix.ogkit.tracking.api.GenericTrackingEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.ui.BaseViewModel
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import com.ralnenix.ogkit.ui.theme.LocalOGAssets

import es.bonprix.bonprix.R

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import com.ralnenix.ogkit.navigation.absoluteUri

internal class OnboardingViewModel(
    private val tenantRepository: TenantRepository,
    private val tenantsProvider: DefaultUserFacingTenantsProvider,
    private val onboardingRepository: OnboardingRepository,
    private val splashConfig: BlossomSplashConfig,
    private val trackingDealer: TrackingDealer,
    private val systemLocaleTenantMapping: SystemLocaleTenantMapping,
    private val baseUrl: StateFlow<BaseUrlFeatureConfiguration>,
    featureConfig: Flow<OnboardingFeatureConfig>,
    private val accessibilityManager: AccessibilityManager,
    private val context: Context,
) : BaseViewModel<OnboardingContract.State, OnboardingContract.Effect>(initialState = OnboardingContract.State.Loading) {

    /**
     * When set, this URI replaces the one built from baseUrl for every button, so the button's own
     * path is ignored.
     */
    var deeplink: Uri? = null
    /**
     * Started eagerly so that the synchronous reads of value in onEvent and createOnboardingState
     * see emitted config without any collector.
     */
    private val featureConfig: StateFlow<OnboardingFeatureConfig> =
        featureConfig.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            OnboardingFeatureConfig(),
        )

    /**
     * Each string is sent as the tracking event name with an empty parameter map.
     */
    enum class OnboardingTrackingEvent(val event: String) {
        OnboardingComplete("Onboarding_Complete"),
        LoginClick("Onboarding_Login_Click"),
        RegisterClick("Onboarding_Register_Click"),
        ToShopClick("Onboarding_To-Shop_Click"),
        ChangeCountryClick("Onboarding_Change-Country_Click"),
    }

    /**
     * A button press yields two tracking events: OnboardingComplete from handledOnboardingClick,
     * then the specific click event.
     */
    fun onEvent(event: OnboardingContract.Event) {
        when (event) {
            OnboardingContract.Event.ToShopClick -> {
                handledOnboardingClick(featureConfig.value.toShop)
                track(OnboardingTrackingEvent.ToShopClick)
            }

            OnboardingContract.Event.RegisterClick -> {
                handledOnboardingClick(featureConfig.value.registration)
                track(OnboardingTrackingEvent.RegisterClick)
            }

            OnboardingContract.Event.LoginClick -> {
                handledOnboardingClick(featureConfig.value.login)
                track(OnboardingTrackingEvent.LoginClick)
            }

            OnboardingContract.Event.LocaleClick -> {
                // Only an Onboarding state opens the country selection; in Loading nothing
                // changes, but the click is still tracked.
                _state.update { currentState ->
                    when (currentState) {
                        is OnboardingContract.State.Onboarding -> currentState.copy(
                            showCountrySelection = true,
                        )

                        else -> currentState
                    }
                }
                track(OnboardingTrackingEvent.ChangeCountryClick)
            }

            OnboardingContract.Event.CloseTenantSelection -> {
                _state.update { currentState ->
                    when (currentState) {
                        is OnboardingContract.State.Onboarding -> currentState.copy(
                            showTenantSelection = false,
                            showCountrySelection = false,
                        )

                        else -> currentState
                    }
                }
                // With accessibility enabled, the first-screen title string is announced as a
                // TYPE_ANNOUNCEMENT event after both selections close.
                if (accessibilityManager.isEnabled) {
                    val contentDescription =
                        context.getString(R.string.ftue_firstScreen_title_accessibility)
                    val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                    event.text.add(contentDescription)
                    accessibilityManager.sendAccessibilityEvent(event)
                }
            }

            // Passing false makes showTenantSelection false and also resets showCountrySelection.
            OnboardingContract.Event.Recreated -> updateState {
                createOnboardingState(false)
            }
        }
    }

    /**
     * showTenantSelection needs all four conditions: with the config flag on, three tenants,
     * animate true and a system locale that maps to no tenant, it is true; if the mapped tenant's
     * locale equals the primary locale, it is false. The label and flag use
     * tenantRepository.tenant, not the locale-mapped tenant, and the flag painter is resolved
     * later, inside composition, through LocalOGAssets.
     */
    fun createOnboardingState(animate: Boolean): OnboardingContract.State.Onboarding {
        val hasMultipleTenant =
            tenantsProvider.getTenants().size > 1
        val currentTenant =
            systemLocaleTenantMapping.findTenantFromSystemLocale()
        // The primary locale is the first entry of the device's locale list.
        val primaryLocale =
            ConfigurationCompat.getLocales(systemLocaleTenantMapping.context.resources.configuration)[0]

        return OnboardingContract.State.Onboarding(
            currentCountryLabel = tenantRepository.tenant.displayName,
            currentCountryFlag = AssetDefinition.Painter {
                LocalOGAssets.current.illustrations.flags[tenantRepository.tenant.getLocale()].getPainter()
            },
            showCountrySelection = false,
            showTenantSelection = featureConfig.value.showTenantSelectionOnStartup &&
                (currentTenant == null || currentTenant.getLocale() != primaryLocale) &&
                hasMultipleTenant &&
                animate,
            isLoginEnabled = featureConfig.value.showLoginButton,
            isRegisterEnabled = featureConfig.value.showRegisterButton,
            changeCountryEnabled = hasMultipleTenant,
        )
    }

    fun handledOnboardingClick(deepLink: String) {
        // Launched and not awaited, so the effect below can be emitted before the repository call
        // finishes.
        viewModelScope.launch {
            onboardingRepository.onOnboardingHandled()
        }
        val url =
            (deeplink ?: baseUrl.value.web.absoluteUri(deepLink))
                ?.let { uri ->
                    featureConfig.value.appendQueryParameterToDeeplinks?.let { query ->
                        uri.buildUpon()
                            .encodedQuery(query)
                    } ?: uri.buildUpon()
                }?.build()
        triggerEffect(
            OnboardingContract.Effect.LaunchIntent(
                FutureIntent(
                    cls = splashConfig.nextActivity,
                    data = url
                )
            )
        )
        track(OnboardingTrackingEvent.OnboardingComplete)
    }

    fun track(event: OnboardingTrackingEvent) {
        trackingDealer.trackEvent(GenericTrackingEvent(event.event, emptyMap()))
    }


    init {
        viewModelScope.launch {
            // The first state is built with animate true, the only case in which the tenant
            // selection can open on its own.
            updateState { createOnboardingState(true) }

            // The first emission is the current tenant, already covered by the state above
            tenantRepository.tenantFlow.drop(1).collect {
                // Runs for the life of viewModelScope; each later tenant change rebuilds with
                // animate false, closing both selections.
                updateState { createOnboardingState(false) }
            }
        }
    }
}
