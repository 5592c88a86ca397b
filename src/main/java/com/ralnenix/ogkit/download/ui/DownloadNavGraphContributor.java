/*
 * Adds the download screen to a navigation graph. It registers a fragment destination under the
 * download id that shows DownloadFragment. No actions or arguments are added.
 */
package com.ralnenix.ogkit.download.ui;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;

import com.ralnenix.ogkit.navigation.NavGraphContributor;

import es.bonprix.bonprix.R;

import kotlin.jvm.internal.Reflection;

public final class DownloadNavGraphContributor implements NavGraphContributor {
    @Override
    public final void createNavGraphEntries(NavGraphBuilder builder) {
        // The fragment navigator comes from the graph's provider, so navigating to download swaps
        // in a fragment rather than starting an activity.
        FragmentNavigator navigator = (FragmentNavigator) builder.getProvider().getNavigator(FragmentNavigator.class);
        FragmentNavigatorDestinationBuilder fragmentNavigatorDestinationBuilder = new FragmentNavigatorDestinationBuilder(navigator, R.id.download, Reflection.getOrCreateKotlinClass(DownloadFragment.class));
        builder.destination(fragmentNavigatorDestinationBuilder);
    }
}
