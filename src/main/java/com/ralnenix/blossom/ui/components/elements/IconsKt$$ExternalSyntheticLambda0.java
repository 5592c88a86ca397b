/*
 * One restart lambda class serves three composables, chosen by classId. A value of 0 recomposes
 * BlossomIcon from a painter and modifier, and 1 recomposes ImageContent for a native message
 * image. Any other value calls TrackScreenView with a String and a Map. Each branch casts arg0 and
 * arg1 to that target's parameter types, so the constructor arguments must match the classId or a
 * ClassCastException follows.
 */
package com.ralnenix.blossom.ui.components.elements;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import app.secrets.SecretsKt;

import com.ralnenix.ogkit.inbox.nativeMessage.data.NativeMessageUIElement$Image;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/**
 * Restart lambda shared by several composables; {@code classId} selects which one is recomposed.
 */
public final class IconsKt$$ExternalSyntheticLambda0 implements Function2 {
    public final int classId;
    public final Object arg0;
    public final Object arg1;
    public final int changed;
    public final int extraFlags;

    /**
     * The argument order differs from the field order: changed and extraFlags come first, then
     * classId, then the two payload objects.
     */
    public IconsKt$$ExternalSyntheticLambda0(int changed, int extraFlags, int classId, Object arg0, Object arg1) {
        this.classId = classId;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (classId) {
            case 0: {
                // The low bit is set on the stored flags before updateChangedFlags adjusts them
                // for the restarted call; the same step repeats in every branch.
                int flags = AnchoredGroupPath.updateChangedFlags(this.changed | 1);
                Modifier modifier = (Modifier) this.arg1;
                int defaults = this.extraFlags;
                ResultKt.BlossomIcon((Painter) this.arg0, modifier, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = AnchoredGroupPath.updateChangedFlags(this.changed | 1);
                SecretsKt.ImageContent((NativeMessageUIElement$Image) this.arg0, (Modifier) this.arg1, composer,
                        flags, this.extraFlags);
                return Unit.INSTANCE;
            }
            // Catches every classId other than 0 and 1, negative values included.
            default: {
                int flags = AnchoredGroupPath.updateChangedFlags(this.changed | 1);
                RangesKt.TrackScreenView((String) this.arg0, (Map) this.arg1, composer, flags, this.extraFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
