/*
 * Adds one dialog destination to a navigation graph while it is being built. It fetches the
 * DialogFragmentNavigator from the builder's navigator provider, pairs it with the channelIdDialog
 * ID and the Kotlin class of ChannelIdDialogFragment, and hands the finished builder to
 * NavGraphBuilder.destination.
 */
package com.ralnenix.blossom.airship.channeliddialog;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.DialogFragmentNavigatorDestinationBuilder;

import com.ralnenix.blossom.airship.R;
import com.ralnenix.ogkit.navigation.NavGraphContributor;

import kotlin.jvm.internal.Reflection;

public final class ChannelIdDialogNavGraphContributor implements NavGraphContributor {
    public static final int $stable = 0;

    @Override
    public void createNavGraphEntries(NavGraphBuilder navGraphBuilder) {
        int channelIdDialog = R.id.channelIdDialog;
        // getNavigator throws if no DialogFragmentNavigator was added to the provider.
        DialogFragmentNavigatorDestinationBuilder dialog = new DialogFragmentNavigatorDestinationBuilder(
                navGraphBuilder.getProvider().getNavigator(DialogFragmentNavigator.class),
                channelIdDialog, Reflection.getOrCreateKotlinClass(ChannelIdDialogFragment.class));
        navGraphBuilder.destination(dialog);
    }
}
