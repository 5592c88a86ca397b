/*
 * Adds the account feature's two fragment destinations to a navigation graph under the ids that
 * the account URL handlers navigate to.
 */
package com.ralnenix.blossom.account

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.get
import com.ralnenix.blossom.account.ui.AccountFragment
import com.ralnenix.blossom.account.ui.TenantSelectionScreenComposeFragment
import com.ralnenix.ogkit.navigation.NavGraphContributor

class AccountNavGraphContributor : NavGraphContributor {
    override fun createNavGraphEntries(builder: NavGraphBuilder) {
        // Inside apply, provider and addDestination resolve against the builder, and
        // provider[FragmentNavigator::class] must find a fragment navigator already registered
        // there, or the lookup fails.
        builder.apply {
            addDestination(
                FragmentNavigatorDestinationBuilder(
                    provider[FragmentNavigator::class],
                    R.id.account,
                    AccountFragment::class
                ).build()
            )
            // This destination is built the same way as the first and is keyed by the id that
            // AccountTenantSelectionUrlHandler targets.
            addDestination(
                FragmentNavigatorDestinationBuilder(
                    provider[FragmentNavigator::class],
                    R.id.tenantSelectionScreen,
                    TenantSelectionScreenComposeFragment::class
                ).build()
            )
        }
    }
}
