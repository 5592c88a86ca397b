/*
 * Supplies the logout entry and recomputes it whenever the configuration or the login state emits.
 * The entry is shown when the user is logged in or the configuration sets showAsLoggedIn;
 * otherwise an empty list is emitted.
 */
package com.ralnenix.blossom.account.navigation

import com.ralnenix.blossom.account.AccountFeatureConfiguration
import com.ralnenix.blossom.ui.R
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.ogkit.base.util.LabelSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

public class StaticEntriesContributor(
    private val appConfig: Flow<AccountFeatureConfiguration>,
    private val userDispatcher: UserDispatcher,
) : ServiceEntriesContributor {

    override val priority: Int = 2

    /**
     * combine emits nothing until both flows have produced at least one value.
     */
    override fun entries(): Flow<List<UIServiceEntry>> = combine(appConfig, userDispatcher.login) { config, isLoggedIn ->
        if (!isLoggedIn && !config.showAsLoggedIn) return@combine emptyList()

        listOf(
            UIServiceEntry.Text(
                LabelSource.Resource(R.string.account_logout),
                config.logoutUrl
            )
        )
    }
}
