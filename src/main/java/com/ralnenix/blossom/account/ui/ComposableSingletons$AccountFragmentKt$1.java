/*
 * A stateless composable body that draws Room.FloatingDetectiveButton with changed flags 0, unless
 * Compose reports that this group may be skipped.
 */
package com.ralnenix.blossom.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.room.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$AccountFragmentKt$1 implements Function2 {
    public static final ComposableSingletons$AccountFragmentKt$1 INSTANCE = new ComposableSingletons$AccountFragmentKt$1();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits of the changed argument equal 2 only when nothing forces this group to
        // run; for example, flags 2 or 6 reach the skipping check, while 0 or 1 always draw.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Room.FloatingDetectiveButton(0, composer);
        return Unit.INSTANCE;
    }
}
