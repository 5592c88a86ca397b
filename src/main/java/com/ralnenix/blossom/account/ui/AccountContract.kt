/*
 * Defines the account screen's contract: a Loading or Success state carrying login status, the
 * current entry and its tree depth, plus the user events the screen sends.
 */
package com.ralnenix.blossom.account.ui

import com.ralnenix.blossom.account.navigation.UIServiceEntry

internal interface AccountContract {
    sealed interface State {
        data object Loading : State

        data class Success(
            val isLoggedIn: Boolean,
            val entry: UIServiceEntry,
            val nodeDepth: Int,
        ) : State
    }

    sealed interface Event {
        data object BackPressed : Event

        data object LoginClicked : Event

        data object AccountClicked : Event

        data class EntryClicked(val entry: UIServiceEntry, val label: String) : Event
    }
}
