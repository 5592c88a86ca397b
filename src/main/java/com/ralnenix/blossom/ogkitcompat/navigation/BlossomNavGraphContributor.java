/*
 * Adds the shop destination to a navigation graph, using the FragmentNavigator taken from the
 * builder's provider.
 */
package com.ralnenix.blossom.ogkitcompat.navigation;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;

import com.ralnenix.blossom.ui.R;
import com.ralnenix.ogkit.navigation.NavGraphContributor;
import com.ralnenix.ogkit.web.ui.WebFragment;

import kotlin.jvm.internal.Reflection;

public final class BlossomNavGraphContributor implements NavGraphContributor {
    public static final int $stable = 0;

    @Override
    public final void createNavGraphEntries(NavGraphBuilder navGraphBuilder) {
        // R$id comes from com.ralnenix.blossom.ui, not this package. The shop destination is a
        // plain WebFragment on the FragmentNavigator.
        FragmentNavigatorDestinationBuilder destinationBuilder = new FragmentNavigatorDestinationBuilder((FragmentNavigator) navGraphBuilder.getProvider().getNavigator(FragmentNavigator.class),
                R.id.shop, Reflection.getOrCreateKotlinClass(WebFragment.class));
        // The built destination carries only the WebFragment class and the id; no arguments or
        // deep links are attached here.
        navGraphBuilder.destination(destinationBuilder);
    }

}
