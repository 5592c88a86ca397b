package com.ralnenix.blossom.deals.ui.screens.game.scratch

import androidx.compose.ui.unit.Dp

/** The scratch game's grid: [numCells] cells of [cellSize] each. */
data class ImageGrid(val cellSize: Dp, val numCells: Int)

/** A cell of the [ImageGrid], by column and row. */
data class Cell(val x: Int, val y: Int)

interface ScratchContract {
    sealed interface State {
        data object Scratching : State
        data object Revealed : State
    }

    sealed interface Event {
        data class OnScratch(val cell: Cell) : Event
    }
}
