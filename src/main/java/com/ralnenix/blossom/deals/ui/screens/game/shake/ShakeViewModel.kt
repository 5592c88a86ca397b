/*
 * Turns the first detected device shake into a one-way change of screen state from Shaking to
 * Shaken.
 */
package com.ralnenix.blossom.deals.ui.screens.game.shake

import com.ralnenix.ogkit.ui.BaseViewModel
import kotlinx.coroutines.flow.update

class ShakeViewModel(
    private val shakeDetector: ShakeDetector,
    private val shakeThreshold: Int
) : BaseViewModel<ShakeContract.State, Unit>(
    initialState = ShakeContract.State.Shaking
) {
    private var shakeCount = 0

    init {
        // The callback stops the detector before updating, so later shakes are ignored and Shaken
        // stays final.
        shakeDetector.start {
            shakeDetector.stop()
            _state.update {
                if (it is ShakeContract.State.Shaking) ShakeContract.State.Shaken else it
            }
        }
    }

    override fun onCleared() {
        shakeDetector.stop()
        super.onCleared()
    }
}
