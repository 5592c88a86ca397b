/*
 * Restart callback for a composable: when the runtime calls it again with a Composer, it re-runs
 * HexFormatKt.BfgLottieAnimation with the captured animation id and changed flags.
 */
package com.ralnenix.blossom.brafittingguide.ui.components;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.HexFormatKt;

public final class BfgLottieAnimationLambda1 implements Function2 {
    public final int $animation;
    public final int $$changed;

    public BfgLottieAnimationLambda1(int i, int i2) {
        this.$animation = i;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the captured flags before they are passed on.
        HexFormatKt.BfgLottieAnimation(this.$animation, composer, AnchoredGroupPath.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
