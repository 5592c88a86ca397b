/*
 * Registers the assortment screen as a fragment destination. It takes the FragmentNavigator from
 * the graph builder's provider, pairs it with the assortment ID and AssortmentFragment's Kotlin
 * class, and passes the finished destination builder to NavGraphBuilder.destination. Only the
 * builder passed in is changed; the class keeps no per-call state.
 */
package com.ralnenix.blossom.assortment;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;

import com.ralnenix.blossom.assortment.ui.AssortmentFragment;
import com.ralnenix.ogkit.navigation.NavGraphContributor;

import kotlin.jvm.internal.Reflection;

public final class AssortmentNavGraphContributor implements NavGraphContributor {
    public static final int $stable = 0;

    @Override
    public void createNavGraphEntries(NavGraphBuilder navGraphBuilder) {
        int assortment = R.id.assortment;
        // getNavigator throws if FragmentNavigator is not registered. The destination ID comes
        // from this module's R.id.
        FragmentNavigatorDestinationBuilder fragment = new FragmentNavigatorDestinationBuilder(
                navGraphBuilder.getProvider().getNavigator(FragmentNavigator.class),
                assortment, Reflection.getOrCreateKotlinClass(AssortmentFragment.class));
        navGraphBuilder.destination(fragment);
    }
}
