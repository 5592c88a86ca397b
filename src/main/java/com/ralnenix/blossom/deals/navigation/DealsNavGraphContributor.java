/*
 * Adds the deals screen to a navigation graph. It takes the FragmentNavigator already registered
 * with the builder's provider and adds one destination with id R.id.deals that shows
 * DealsFragment.
 */
package com.ralnenix.blossom.deals.navigation;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;

import com.ralnenix.blossom.deals.ui.DealsFragment;
import com.ralnenix.blossom.x_a_deal.R;
import com.ralnenix.ogkit.navigation.NavGraphContributor;

import kotlin.jvm.internal.Reflection;

public final class DealsNavGraphContributor implements NavGraphContributor {
    public static final int $stable = 0;

    @Override
    public final void createNavGraphEntries(NavGraphBuilder navGraphBuilder) {
        // The FragmentNavigator must already be registered with the provider for this lookup and
        // cast to succeed.
        FragmentNavigatorDestinationBuilder destinationBuilder = new FragmentNavigatorDestinationBuilder((FragmentNavigator) navGraphBuilder.getProvider().getNavigator(FragmentNavigator.class),
                R.id.deals, Reflection.getOrCreateKotlinClass(DealsFragment.class));
        navGraphBuilder.destination(destinationBuilder);
    }
}
