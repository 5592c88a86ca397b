package com.ralnenix.ogkit.navigation

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defines how you want to navigate
 */
public sealed class Navigation : Parcelable {

    /**
     * Whether to use the default animations we defined, or not
     */
    public var useDefaultAnimations: Boolean = true
        private set

    /**
     * By default we will enable default animations. This may not be what always is desired, we therefore support disabling default animations.
     */
    public fun setUseDefaultAnimations() {
        // Despite its name, this only turns default animations off. Nothing turns them back on.
        useDefaultAnimations = false
    }

    /**
     * A navigation configuration to navigate to any of the destinations inside the jetpack navigator
     */
    @Parcelize
    public data class JetpackNavigation(
        public val id: Int,
        public val arguments: Bundle?,
        public val url: String,
        public val nonTabNavigation: Boolean = false,
        public val resetTargetTabBackstack: Boolean = false,
        public var popPredecessor: Boolean = false,
        val isDialog: Boolean = false
    ) : Navigation()

    /**
     * A [Navigation] that requests a reset of complete in app navigation and optionally
     * passes a new jetpack navigation configuration to the freshly initialized navigation.
     */
    @Parcelize
    public data class ResetEverything(
        val navigation: JetpackNavigation?
    ) : Navigation()

    /**
     * A [Navigation] that resets the current navigation stack and starts it at [startDestination].
     */
    @Parcelize
    public data class ResetDestination(
        val startDestination: JetpackNavigation
    ) : Navigation()

    /**
     * Base of navigations defined outside this file; the activity handling them must know them.
     */
    public abstract class Custom : Navigation()

    /**
     * A [Navigation] that performs multiple [JetpackNavigation]s subsequently.
     */
    @Parcelize
    public data class CompositeNavigation(
        val navigations: ArrayList<JetpackNavigation>
    ) :  Navigation()
}
