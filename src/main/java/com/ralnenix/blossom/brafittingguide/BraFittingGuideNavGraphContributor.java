/*
 * Registers an activity destination in a navigation graph. It gets the ActivityNavigator from the
 * builder's provider, creates a destination builder for the braFittingGuide ID, sets
 * BraFittingGuideActivity's Kotlin class as the activity it launches, and adds that destination
 * through NavGraphBuilder.destination.
 */
package com.ralnenix.blossom.brafittingguide;

import androidx.navigation.ActivityNavigator;
import androidx.navigation.ActivityNavigatorDestinationBuilder;
import androidx.navigation.NavGraphBuilder;

import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideActivity;
import com.ralnenix.ogkit.navigation.NavGraphContributor;

import kotlin.jvm.internal.Reflection;

public final class BraFittingGuideNavGraphContributor implements NavGraphContributor {
    public static final int $stable = 0;

    @Override
    public void createNavGraphEntries(NavGraphBuilder navGraphBuilder) {
        // With no R import, R resolves to this package's own R class.
        int braFittingGuide = R.id.braFittingGuide;
        ActivityNavigator navigator = (ActivityNavigator) navGraphBuilder.getProvider().getNavigator(ActivityNavigator.class);
        ActivityNavigatorDestinationBuilder activity = new ActivityNavigatorDestinationBuilder(navigator, braFittingGuide);
        activity.setActivityClass(Reflection.getOrCreateKotlinClass(BraFittingGuideActivity.class));
        navGraphBuilder.destination(activity);
    }
}
