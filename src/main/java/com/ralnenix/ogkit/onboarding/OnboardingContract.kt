package com.ralnenix.ogkit.onboarding

import com.ralnenix.ogkit.base.util.FutureIntent
import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * State, events and effects of the onboarding screen.
 */
interface OnboardingContract {

    sealed interface State {
        /** Nothing is drawn until the first onboarding state is built. */
        data object Loading : State

        /**
         * @property showTenantSelection the country selection opened by itself at start
         * @property showCountrySelection the country selection opened from the locale indicator
         * @property changeCountryEnabled whether the locale indicator is shown
         */
        data class Onboarding(
            val currentCountryLabel: String,
            val currentCountryFlag: AssetDefinition,
            val showCountrySelection: Boolean,
            val showTenantSelection: Boolean,
            val isLoginEnabled: Boolean,
            val isRegisterEnabled: Boolean,
            val changeCountryEnabled: Boolean,
        ) : State
    }

    sealed interface Event {
        data object ToShopClick : Event
        data object RegisterClick : Event
        data object LoginClick : Event
        data object LocaleClick : Event
        data object CloseTenantSelection : Event

        /** The activity was recreated, e.g. after a country change. */
        data object Recreated : Event
    }

    sealed interface Effect {
        /** Carries the effect out on the fragment that shows the onboarding. */
        fun handle(fragment: OnboardingFragment)

        /** Starts [futureIntent] in place of the onboarding, which finishes. */
        data class LaunchIntent(val futureIntent: FutureIntent) : Effect {
            override fun handle(fragment: OnboardingFragment) {
                // A detached fragment drops the effect.
                val activity = fragment.activity ?: return
                activity.startActivity(futureIntent.toIntent(activity))
                activity.finish()
            }
        }

        /** Recreates the activity, e.g. to apply a new country. */
        data object RecreateView : Effect {
            override fun handle(fragment: OnboardingFragment) {
                fragment.requireActivity().recreate()
                fragment.vm.onEvent(Event.Recreated)
            }
        }
    }
}
