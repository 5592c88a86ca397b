package com.ralnenix.ogkit.checkout;

import androidx.navigation.ActivityNavigator;
import androidx.navigation.ActivityNavigatorDestinationBuilder;
import androidx.navigation.NavAction;
import androidx.navigation.NavActionBuilder;
import androidx.navigation.NavGraphBuilder;

import com.ralnenix.ogkit.navigation.NavGraphContributor;

import es.bonprix.bonprix.R;

import io.ktor.util.Platform;

import java.util.Collection;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;

public final class CheckoutNavGraphContributor implements NavGraphContributor {
    @Override
    public final void createNavGraphEntries(NavGraphBuilder builder) {
        // Checkout is an activity destination, so it uses the ActivityNavigator from the builder's
        // provider.
        ActivityNavigator navigator = (ActivityNavigator) builder.provider.getNavigator(ActivityNavigator.class);
        ActivityNavigatorDestinationBuilder activityNavigatorDestinationBuilder = new ActivityNavigatorDestinationBuilder(navigator, R.id.checkout);
        // The destination builds its activity intent from this context.
        activityNavigatorDestinationBuilder.context = navigator.context;
        activityNavigatorDestinationBuilder.activityClass = Reflection.factory.getOrCreateKotlinClass(CheckoutActivity.class);
        builder.destinations.add(activityNavigatorDestinationBuilder.build());
        NavActionBuilder navActionBuilder = new NavActionBuilder();
        // Both values come from an unconfigured builder, so they are the builder's defaults.
        int destinationId = navActionBuilder.destinationId;
        Map defaultArguments = navActionBuilder.defaultArguments;
        // Default arguments become a Bundle only when the map has entries; an empty map gives a
        // null bundle.
        builder.actions.put(Integer.valueOf(R.id.open_checkout), new NavAction(destinationId, !defaultArguments.isEmpty() ? Platform.bundleOf((Pair[]) ((Collection) MapsKt.toList(defaultArguments)).toArray(new Pair[0])) : null, null));
    }
}
