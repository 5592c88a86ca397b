/*
 * Slot content for Coil's subcompose async image: it draws PlaceholderImage using the placeholder
 * painter and the background colour. kind selects a loading or error branch, but both branches run
 * the same skip test and make the same call, and neither reads the painter state p2.
 */
package com.ralnenix.ogkit.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import kotlin.jvm.functions.Function4

internal class PlaceholderAsyncImageContent(
    private val placeholder: Painter,
    private val placeholderBackground: Long,
    // 0 for the loading slot, anything else for the error slot
    private val kind: Int,
) : Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State, Composer, Int, Unit> {
    override fun invoke(
        p1: SubcomposeAsyncImageScope,
        p2: AsyncImagePainter.State,
        p3: Composer,
        p4: Int
    ) {
        when (kind) {
            0 -> {
                // The branch skips only when p4 masked with 0b10000001 equals 0b10000000 and the
                // composer reports skipping. For example, p4 = 0b10000000 with skipping true goes
                // to skipToGroupEnd, while p4 = 0b10000001 always draws.
                if (((p4 and 0b10000001) != 0b10000000) || !p3.skipping) {
                    // Passing changedFlags 0 gives PlaceholderImage no prior knowledge about its
                    // arguments, so it compares them itself.
                    PlaceholderImage(
                        modifier = null,
                        painter = placeholder,
                        placeholderBackgroundColor = placeholderBackground,
                        composer = p3,
                        changedFlags = 0
                    )
                } else {
                    // skipToGroupEnd keeps what this group emitted in the previous composition.
                    p3.skipToGroupEnd()
                }
            }

            else -> {
                // This will only be invoked if there is an error
                if (((p4 and 0b10000001) != 0b10000000) || !p3.skipping) {
                    PlaceholderImage(
                        modifier = null,
                        painter = placeholder,
                        placeholderBackgroundColor = placeholderBackground,
                        composer = p3,
                        changedFlags = 0
                    )
                } else {
                    p3.skipToGroupEnd()
                }
            }
        }
    }
}
