/*
 * Reacts to a measurement callback and writes the outcome into one shared MutableState, with
 * classId set at construction deciding how the input is read. For classId 0 the input is a
 * TextLayoutResult: if its last line is cut off with an ellipsis, the stored TextUnit is reduced
 * to 90%. For classId 1 and for any other classId the input is LayoutCoordinates, from which the
 * height alone, or the rounded bounds in root coordinates, are stored. The state holds a different
 * type in each mode, so callers must pair each classId with a matching state.
 */
package com.ralnenix.ogkit.onboarding.elements

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.findParagraphByLineIndex
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.round
import app.secrets.isUnspecified__R2X_6o
import app.secrets.pack

// classId 0: shrinks the font size while the last line is ellipsized,
// 1: stores the measured height, else: stores the bounds in root coordinates.
class OnboardingScreenLambda11(
    private val state: MutableState<Any?>,
    private val classId: Int
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        // Declared outside the when but assigned only on the text-layout branch.
        val ellipsized: Boolean
        when (classId) {
            0 -> {
                val result = input as TextLayoutResult
                val lineCount = result.multiParagraph.lineCount

                val lastLine = lineCount - 1
                // With an empty layout, lastLine is -1 and this check throws instead of returning.
                result.multiParagraph.requireLineIndexInRange(lastLine)
                val paragraphInfoList = result.multiParagraph.paragraphInfoList
                val i = findParagraphByLineIndex(lastLine, paragraphInfoList)
                val paragraphInfo = paragraphInfoList[i]
                val layoutInput = paragraphInfo.paragraph.layout
                val layout = layoutInput.layout
                val ellipsisCount = layout.getEllipsisCount(lastLine - paragraphInfo.startLineIndex)

                ellipsized = ellipsisCount > 0
                if (ellipsized) {
                    val fontSizeState = state as MutableState<TextUnit>

                    val textUnit = fontSizeState.value
                    val unspecified = textUnit.packedValue.isUnspecified__R2X_6o()

                    // An Unspecified size cannot be scaled, so this fails rather than writing a
                    // bogus value.
                    require(!unspecified) { "Cannot perform operation for Unspecified type." }
                    val factor = 0.9F
                    // The mask carries the old value's high packed bits over unchanged while only
                    // the number is scaled, for example 20 becoming 18, then 16.2 on the next
                    // ellipsized layout if the text reads this state.
                    val textSize = pack(
                        textUnit.value * factor,
                        0xFF00000000L and textUnit.packedValue
                    )
                    fontSizeState.value = TextUnit(packedValue = textSize)
                }
                return
            }
            1 -> {
                val coordinates = input as LayoutCoordinates
                // The height is an Int in pixels, replacing whatever the state held before.
                state.value = coordinates.size.height
                return
            }
            else -> {
                val coordinates = input as LayoutCoordinates
                // positionInRoot gives a Float offset, and round snaps it to the nearest whole
                // pixels so that it fits an IntRect.
                val position = coordinates.positionInRoot().round()
                val size = coordinates.size
                state.value = IntRect(
                    offset = IntOffset(
                        position.x,
                        position.y
                    ),
                    size = IntSize(size.width, size.height)
                )
                return
            }
        }
    }
}
