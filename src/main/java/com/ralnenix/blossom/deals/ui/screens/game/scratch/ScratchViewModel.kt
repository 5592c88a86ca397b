/*
 * Tracks which grid cells have been scratched and moves the state from Scratching to Revealed once
 * they cover enough of the grid.
 */
package com.ralnenix.blossom.deals.ui.screens.game.scratch

import com.ralnenix.ogkit.ui.BaseViewModel

class ScratchViewModel(
    private val grid: ImageGrid,
    private val minScratchPercentage: Float
) : BaseViewModel<ScratchContract.State, ScratchContract.Event>(
    ScratchContract.State.Scratching
) {
    private val scratchedCells: MutableSet<Cell> = mutableSetOf()

    fun onEvent(scratch: ScratchContract.Event.OnScratch) = with(scratch) {
        scratchedCells.add(cell)
        // Only distinct cells count, and the threshold is a fraction: with 100 cells and
        // minScratchPercentage 0.5, the 50th distinct cell triggers the reveal.
        if (scratchedCells.size.toFloat() / grid.numCells >= minScratchPercentage) {
            updateState { ScratchContract.State.Revealed }
        }
    }
}
