package com.ralnenix.ogkit.splash

import com.ralnenix.ogkit.base.util.FutureIntent

/**
 * Contract to modify splash screen decision making on whether to keep showing the splash screen or open the app.
 * A contributor may veto the regular app start and name a different navigation target instead of the home
 * entry point of the app, together with the priority of its veto.
 *
 * @see Result
 */
public interface SplashContributor {

    /**
     * The possible navigation targets the splash screen might do in order to re-route
     * the user after having vetoed a regular application start.
     */
    public sealed class SplashVetoTarget {
        /**
         * Carries the intent to launch in place of the home entry point.
         */
        public data class ActivityTarget(
            val futureIntent: FutureIntent,
        ) : SplashVetoTarget()
    }

    /**
     * The priorities of vetoes that the splash screen has to be aware of when determining which
     * path to open.
     */
    public enum class VetoPriority(private val value: Int) {
        /**
         * Declaration order matches value, 1 to 3, so ordinal and value sort alike.
         */
        PREVENT_APP_START(1),
        INITIAL_ONBOARDING(2),
        OTHER(3)
    }

    /**
     * Returns [Result.Ok] when this contributor does not veto the regular app start.
     */
    public suspend fun getResult(): Result

    public sealed class Result {

        /** No veto: the regular app start may go on. */
        public data object Ok : Result()

        public data class VetoRegularAppStart(
            val target: SplashVetoTarget.ActivityTarget,
            val priority: VetoPriority,
        ) : Result()
    }
}
