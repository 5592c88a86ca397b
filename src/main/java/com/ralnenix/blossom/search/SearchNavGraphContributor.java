/*
 * Adds the search screen to a navigation graph as a fragment destination showing SearchFragment,
 * through the FragmentNavigator registered with the builder's provider.
 */
package com.ralnenix.blossom.search;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;

import com.ralnenix.blossom.search.ui.SearchFragment;
import com.ralnenix.ogkit.navigation.NavGraphContributor;

import es.bonprix.bonprix.R;

import kotlin.jvm.internal.Reflection;

public final class SearchNavGraphContributor implements NavGraphContributor {
    public static final int $stable = 0;

    @Override
    public final void createNavGraphEntries(NavGraphBuilder navGraphBuilder) {
        // R.id.search comes from the app's own R class imported above, not from this module's
        // package.
        FragmentNavigatorDestinationBuilder destinationBuilder = new FragmentNavigatorDestinationBuilder((FragmentNavigator) navGraphBuilder.getProvider().getNavigator(FragmentNavigator.class),
                R.id.search, Reflection.getOrCreateKotlinClass(SearchFragment.class));
        navGraphBuilder.destination(destinationBuilder);
    }
}
