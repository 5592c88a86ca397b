package com.ralnenix.blossom.modallogin;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;

import com.ralnenix.ogkit.navigation.NavGraphContributor;

import kotlin.jvm.internal.Reflection;

public final class WebDialogNavGraphContributor implements NavGraphContributor {
    public static final int $stable = 0;

    @Override
    public final void createNavGraphEntries(NavGraphBuilder navGraphBuilder) {
        // Registered with the DialogFragmentNavigator, so ModalLoginFragment opens as a dialog
        // under R$id.modalLogin.
        FragmentNavigatorDestinationBuilder destinationBuilder = new FragmentNavigatorDestinationBuilder((DialogFragmentNavigator) navGraphBuilder.provider.getNavigator(DialogFragmentNavigator.class),
                R$id.modalLogin, Reflection.factory.getOrCreateKotlinClass(ModalLoginFragment.class));
        navGraphBuilder.destinations.add(destinationBuilder.build());
    }
}
