/*
 * Packs the arguments of one of two composable calls into a single object with untyped slots, then
 * replays the chosen call when invoked. Each secondary constructor fixes the kind and the order of
 * the slots. Invoke casts the slots back according to the kind, so a constructor and its matching
 * branch must keep the same order.
 */
package com.ralnenix.ogkit.push.ui.pushoptin

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil3.util.PushSettingsScreen
import com.ralnenix.ogkit.ui.catalog.CatalogScope

// Shows either the push opt-in screen (kind 0) or the push settings screen with the captured arguments.
private class PushOptInScreenLambda2 private constructor(
    private val kind: Int,
    private val scope: CatalogScope,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val callback: (Any?) -> Unit,
    private val action: () -> Unit,
) {
    /**
     * Kind 0 stores padding, type and state in the first, second and third slots. The first branch
     * of invoke casts them back in that same order.
     */
    constructor(
        scope: CatalogScope,
        flag: Boolean,
        contentPadding: PaddingValues,
        type: PushOptInNavArgs.Type,
        state: PushOptInContract.State,
        callback: (Any?) -> Unit,
        action: () -> Unit,
    ) : this(0, scope, flag, contentPadding, type, state, callback, action)

    /**
     * Kind 1 stores modifier and text in the first two slots and secondAction in the third, while
     * action keeps its own field. Invoke passes secondAction last to PushSettingsScreen.
     */
    constructor(
        scope: CatalogScope,
        modifier: Modifier,
        text: String,
        flag: Boolean,
        callback: (Any?) -> Unit,
        action: () -> Unit,
        secondAction: () -> Unit,
    ) : this(1, scope, flag, modifier, text, secondAction, callback, action)

    /**
     * Any kind other than 0 takes the settings branch. A slot holding the wrong type fails only
     * here, at call time, with a ClassCastException from the cast.
     */
    @Composable
    operator fun invoke(): Unit = when (this.kind) {
        0 -> {
            scope.PushOptInScreen(
                flag,
                this.first as PaddingValues,
                this.second as PushOptInNavArgs.Type,
                this.third as PushOptInContract.State,
                this.callback,
                this.action
            )
            Unit
        }

        else -> {
            PushSettingsScreen(
                scope,
                this.first as Modifier,
                this.second as String,
                flag,
                this.callback,
                this.action,
                this.third as () -> Unit
            )
            Unit
        }
    }
}
