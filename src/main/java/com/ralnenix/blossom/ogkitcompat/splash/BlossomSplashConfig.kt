package com.ralnenix.blossom.ogkitcompat.splash

import com.ralnenix.blossom.ogkitcompat.MainActivity
import com.ralnenix.ogkit.splash.SplashContributor
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** 
 * Essential data store for the Splash activity.
 * 
 * @property contributors List of components that shall perform certain checks before [nextActivity] is launched.
 */
public class BlossomSplashConfig(public val contributors: List<SplashContributor>) {
    
    /**
     * The activity to be invoked after all requirements have been successfully checked, or the maximum displaying time of this activity has been reached.
     */
    public val nextActivity: Class<MainActivity> = MainActivity::class.java
    
    /**
     * This determines the duration for which this activity shall not exceed before it forcefully redirects to the [nextActivity].
     */
    public val maximumDisplayTime: Duration = 5.seconds
    
}
