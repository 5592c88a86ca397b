/*
 * Registers the web screen in a navigation graph as a fragment destination for WebFragment, plus
 * an action that navigates to it. The FragmentNavigator is looked up from the builder's provider,
 * so one must already be registered there before this runs.
 */
package com.ralnenix.ogkit.web;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;

import com.ralnenix.ogkit.navigation.NavGraphContributor;
import com.ralnenix.ogkit.web.ui.WebFragment;

import es.bonprix.bonprix.R;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class WebNavGraphContributor implements NavGraphContributor {
  @Override
  public final void createNavGraphEntries(NavGraphBuilder navGraphBuilder) {
    FragmentNavigator fragmentNavigator =
        (FragmentNavigator) navGraphBuilder.getProvider().getNavigator(FragmentNavigator.class);
    FragmentNavigatorDestinationBuilder fragmentNavigatorDestinationBuilder = new FragmentNavigatorDestinationBuilder(
        fragmentNavigator, R.id.webfragment,
        Reflection.getOrCreateKotlinClass(WebFragment.class));
    navGraphBuilder.destination(fragmentNavigatorDestinationBuilder);
    // The action has its own id, separate from the destination's; navigating with open_webfragment
    // resolves to the webfragment destination.
    navGraphBuilder.action(R.id.open_webfragment, actionBuilder -> {
      actionBuilder.setDestinationId(R.id.webfragment);
      return Unit.INSTANCE;
    });
  }
}
