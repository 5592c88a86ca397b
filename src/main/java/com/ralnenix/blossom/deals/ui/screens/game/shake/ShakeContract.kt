/*
 * The shake game's two states: still shaking, or already shaken.
 */
package com.ralnenix.blossom.deals.ui.screens.game.shake

interface ShakeContract {
    sealed interface State {
        data object Shaking : State
        data object Shaken : State
    }
}
