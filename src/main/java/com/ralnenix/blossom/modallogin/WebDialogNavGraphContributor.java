/*
 * Adds the modal login entry to a navigation graph as a dialog destination. The
 * DialogFragmentNavigator from the builder's provider shows ModalLoginFragment under
 * R.id.modalLogin, which resolves to this package's R$id.
 */
package com.ralnenix.blossom.modallogin;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.DialogFragmentNavigatorDestinationBuilder;

import com.ralnenix.ogkit.navigation.NavGraphContributor;

import kotlin.jvm.internal.Reflection;

public final class WebDialogNavGraphContributor implements NavGraphContributor {
    public static final int $stable = 0;

    @Override
    public final void createNavGraphEntries(NavGraphBuilder navGraphBuilder) {
        // Using the dialog navigator rather than FragmentNavigator makes the screen open as a
        // dialog over the current destination.
        DialogFragmentNavigatorDestinationBuilder destinationBuilder = new DialogFragmentNavigatorDestinationBuilder((DialogFragmentNavigator) navGraphBuilder.getProvider().getNavigator(DialogFragmentNavigator.class),
                R.id.modalLogin, Reflection.getOrCreateKotlinClass(ModalLoginFragment.class));
        navGraphBuilder.destination(destinationBuilder);
    }
}
