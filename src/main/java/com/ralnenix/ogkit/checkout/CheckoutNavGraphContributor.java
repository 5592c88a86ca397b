/*
 * Registers checkout in a navigation graph. It adds an activity destination under the checkout id
 * that launches CheckoutActivity, and an open_checkout action.
 */
package com.ralnenix.ogkit.checkout;

import androidx.navigation.ActivityNavigator;
import androidx.navigation.ActivityNavigatorDestinationBuilder;
import androidx.navigation.NavGraphBuilder;

import com.ralnenix.ogkit.navigation.NavGraphContributor;

import es.bonprix.bonprix.R;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class CheckoutNavGraphContributor implements NavGraphContributor {
    @Override
    public final void createNavGraphEntries(NavGraphBuilder builder) {
        // The activity navigator comes from the graph's own provider. This makes navigating to
        // checkout start a new activity instead of swapping a fragment in place.
        ActivityNavigator navigator = (ActivityNavigator) builder.getProvider().getNavigator(ActivityNavigator.class);
        ActivityNavigatorDestinationBuilder activityNavigatorDestinationBuilder = new ActivityNavigatorDestinationBuilder(navigator, R.id.checkout);
        activityNavigatorDestinationBuilder.setActivityClass(Reflection.getOrCreateKotlinClass(CheckoutActivity.class));
        // The destination must be added here, because the builder only becomes part of the graph
        // once it is passed to destination().
        builder.destination(activityNavigatorDestinationBuilder);
        // The action is left unconfigured, so it keeps the builder's defaults.
        builder.action(R.id.open_checkout, actionBuilder -> Unit.INSTANCE);
    }
}
