/*
 * One composable function object serves two different calls, and kind picks which one runs. Kind 0
 * calls LargeScreenDialog and kind 1 calls ScratchContainer. The fields are typed Any so that both
 * argument shapes fit one class. invoke casts them back, and those casts hold only because each
 * secondary constructor fixes kind to match the values it stores.
 */
package com.ralnenix.ogkit.ui.compose

import android.view.Window
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.ralnenix.appkit.deals.model.Asset
import com.ralnenix.blossom.deals.ui.screens.game.scratch.ScratchContainer
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class FullScreenDialogContentLambda private constructor(
    private val kind: Int,
    private val onClick: () -> Unit,
    private val scale: Float,
    private val target: Any,
    private val content: Any,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * For kind 0, onBackPress is stored as onClick, dimAmount as scale, onWindowCreated as target
     * and the composable content as content.
     */
    constructor(
        onBackPress: () -> Unit,
        dimAmount: Float,
        onWindowCreated: Function1<Window, Unit>,
        content: ComposableLambdaImpl,
        changedFlags: Int,
    ) : this(0, onBackPress, dimAmount, onWindowCreated, content, changedFlags)

    /**
     * For kind 1, modifier is stored in target and media in content, which is the reverse of where
     * kind 0 keeps its callback and content.
     */
    constructor(
        modifier: Modifier,
        scale: Float,
        media: Asset.Media,
        onClick: () -> Unit,
        changedFlags: Int
    ) : this(1, onClick, scale, modifier, media, changedFlags)

    /**
     * Neither branch reads p2. Each one passes the captured changedFlags with bit 0 set through
     * updateChangedFlags, the bit that Compose's changed-mask convention treats as forcing the
     * call to run.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                LargeScreenDialog(
                    onClick,
                    scale,
                    target as Function1<Window, Unit>,
                    content as ComposableLambdaImpl,
                    p1,
                    updateChangedFlags(changedFlags or 0b1)
                )
            }
            else -> {
                ScratchContainer(
                    target as Modifier,
                    scale,
                    content as Asset.Media,
                    onClick,
                    p1,
                    updateChangedFlags(changedFlags or 0b1)
                )
            }
        }
    }
}
