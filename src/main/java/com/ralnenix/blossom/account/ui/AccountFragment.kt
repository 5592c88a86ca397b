package com.ralnenix.blossom.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.ralnenix.appkit.tracking.TrackEvent
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.account.navigation.UIServiceEntry
import com.ralnenix.blossom.account.ui.AccountContract.Event
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope

import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AccountFragment : ComposeFragment() {
    val accountViewModel by viewModel<AccountViewModel>()

    @Composable
    override fun Content(scope: CatalogScope) {
        val state = accountViewModel.state.collectAsState()
        val context = LocalContext.current
        // Called on every composition of Content, including while the state is still Loading.
        TrackEvent(View.Screen.AccountMenu)
        with(state.value) {
            when (this) {
                is AccountContract.State.Success -> {
                    // Only depth 0 counts as top level; any greater depth does not.
                    val isTopLevel = nodeDepth == 0
                    // Handlers are remembered per fragment, so the list gets the same lambda
                    // instances across recompositions and can skip work when only the state
                    // changes.
                    val onLoginClick = remember(this@AccountFragment) { { accountViewModel.onEvent(Event.LoginClicked) } }
                    val onAccountClick = remember(this@AccountFragment) { { accountViewModel.onEvent(Event.AccountClicked) } }
                    // Also keyed on context because the label is resolved through it; a new
                    // context rebuilds this handler.
                    val onEntryClick = remember(this@AccountFragment, context) {
                        { entry: UIServiceEntry ->
                            accountViewModel.onEvent(Event.EntryClicked(entry, entry.title.asString(context)))
                        }
                    }
                    val onBackPressed = remember(this@AccountFragment) { { accountViewModel.onEvent(Event.BackPressed) } }
                    NavigationEntriesList(
                        scope = scope,
                        entry = entry,
                        isLoggedIn = isLoggedIn,
                        isTopLevel = isTopLevel,
                        onLoginClick = onLoginClick,
                        onAccountClick = onAccountClick,
                        onEntryClick = onEntryClick,
                        onBackPressed = onBackPressed,
                    )
                }
                // Nothing is drawn while loading.
                AccountContract.State.Loading -> Unit
            }
        }
    }
}
