/*
 * Draws an image that the user scratches away with a finger. Touch events extend a Path, and the
 * Canvas paints the painter into an offscreen layer, then clears that path with a wide round
 * stroke. Each move also maps the finger position to a grid cell and sends it to a Koin-provided
 * ScratchViewModel. When that model's state becomes Revealed, onRevealed is called. The pointer
 * filter and the Canvas share the path, the touch action and both offsets, so each change made in
 * the filter leads the Canvas to redraw and extend the path.
 */
package com.ralnenix.blossom.deals.ui.screens.game.scratch

import android.view.MotionEvent
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ScratchImage(
    modifier: Modifier,
    painter: Painter,
    imageSize: DpSize,
    revealFraction: Float,
    onRevealed: () -> Unit
) {
    // Remembered and never reset, so strokes build up and areas cleared in earlier gestures stay
    // cleared.
    val path = remember { Path() }
    val touchAction = remember { mutableIntStateOf(MotionEvent.ACTION_UP) }
    // neverEqualPolicy treats every assignment as a change, so even an equal Offset triggers a new
    // draw.
    val currentOffset = remember { mutableStateOf(Offset.Unspecified, neverEqualPolicy()) }
    val previousOffset = remember { mutableStateOf(Offset.Unspecified, neverEqualPolicy()) }

    // Define the size of each square cell in dp
    val cellSize = 18f

    // Calculate the number of cells in each dimension
    val numCellsX = (imageSize.width.value / cellSize).toInt()
    // Division truncates, so partial cells are dropped: 300 by 200 dp gives 16 by 11, which is 176
    // cells.
    val numCellsY = (imageSize.height.value / cellSize).toInt()
    val numCells = numCellsX * numCellsY

    // A new ImageGrid is built on each recomposition, but the view model is keyed by its string
    // form, so the same model is reused while that string stays the same.
    val imageGrid = ImageGrid(cellSize = cellSize.dp, numCells = numCells)
    val viewModel: ScratchViewModel =
        koinViewModel(
            key = imageGrid.toString(),
            parameters = { parametersOf(imageGrid, revealFraction) }
        )

    val isRevealed = viewModel.state.collectAsState().value is ScratchContract.State.Revealed
    // Keyed on isRevealed, so onRevealed runs when the state turns Revealed, not on every
    // recomposition.
    LaunchedEffect(isRevealed) {
        if (isRevealed) {
            onRevealed()
        }
    }
    // The grid's cell size in pixels, the unit of the touch positions.
    val cellSizePx = with(LocalDensity.current) { imageGrid.cellSize.toPx() }

    val scratchModifier = modifier.pointerInteropFilter { event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchAction.intValue = event.action
                currentOffset.value = Offset(event.x, event.y)
                previousOffset.value = currentOffset.value
                path.moveTo(currentOffset.value.x, currentOffset.value.y)
                true
            }

            MotionEvent.ACTION_MOVE -> {
                touchAction.intValue = event.action
                currentOffset.value = Offset(event.x, event.y)
                // A move with no prior down, while both offsets are Unspecified, adds no path and
                // reports no cell.
                if (previousOffset.value != Offset.Unspecified) {
                    path.lineTo(currentOffset.value.x, currentOffset.value.y)
                    // Truncating the pixel position by the cell size gives the cell index: with 54
                    // px cells, x = 130 falls in column 2.
                    val cell =
                        Cell(
                            x = (currentOffset.value.x / cellSizePx).toInt(),
                            y = (currentOffset.value.y / cellSizePx).toInt()
                        )
                    viewModel.onEvent(ScratchContract.Event.OnScratch(cell))
                }
                previousOffset.value = currentOffset.value
                true
            }

            // Resetting both offsets to Unspecified makes the Canvas skip its touch handling until
            // the next down.
            MotionEvent.ACTION_UP -> {
                touchAction.intValue = MotionEvent.ACTION_UP
                path.lineTo(currentOffset.value.x, currentOffset.value.y)
                currentOffset.value = Offset.Unspecified
                previousOffset.value = Offset.Unspecified
                true
            }

            else -> false
        }
    }

    Canvas(modifier = scratchModifier) {
        val nativeCanvas = drawContext.canvas.nativeCanvas
        // The offscreen layer makes BlendMode.Clear erase only the image pixels drawn into it.
        // restoreToCount then composites the result, so content beneath the composable shows
        // through the scratched holes.
        val checkPoint = nativeCanvas.saveLayer(null, null)
        with(painter) {
            draw(imageSize.toSize())
        }
        // The Canvas repeats the filter's path steps for the current action and extends the same
        // shared path.
        if (currentOffset.value != Offset.Unspecified) {
            when (touchAction.intValue) {
                MotionEvent.ACTION_DOWN -> {
                    path.moveTo(currentOffset.value.x, currentOffset.value.y)
                    previousOffset.value = currentOffset.value
                }

                MotionEvent.ACTION_MOVE -> {
                    if (previousOffset.value != Offset.Unspecified) {
                        // The previous point serves as the control point and the midpoint as the
                        // end point, which smooths the stroke between touch samples.
                        path.quadraticTo(
                            previousOffset.value.x,
                            previousOffset.value.y,
                            (currentOffset.value.x + previousOffset.value.x) / 2,
                            (currentOffset.value.y + previousOffset.value.y) / 2
                        )
                    }
                    previousOffset.value = currentOffset.value
                }

                MotionEvent.ACTION_UP -> {
                    path.lineTo(currentOffset.value.x, currentOffset.value.y)
                    currentOffset.value = Offset.Unspecified
                    previousOffset.value = Offset.Unspecified
                    touchAction.intValue = MotionEvent.ACTION_UP
                }
            }
        }
        // Clears the scratched path out of the drawn image layer
        val drawScratch = { scratchPath: Path ->
            drawPath(
                path = scratchPath,
                color = Color.Transparent,
                style = Stroke(
                    width = 40.dp.toPx(),
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round
                ),
                blendMode = BlendMode.Clear
            )
        }
        // The stroke is 40 dp wide, more than twice the 18 dp cell, so the cleared band spans more
        // than the single cell reported per move.
        drawScratch(path)
        nativeCanvas.restoreToCount(checkPoint)
    }
}
