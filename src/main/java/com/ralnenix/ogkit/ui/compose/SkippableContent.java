/*
 * Provides three shared Function2 objects that render nothing. Each call only lets Compose skip
 * the rest of the current group when the changed mask and the composer allow it. The public invoke
 * unboxes the mask and the private invoke tests it, with identical logic for every kind.
 */
package com.ralnenix.ogkit.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkippableContent implements Function2 {

    public final int kind;
    /**
     * The instances differ only in kind (FIRST 0, SECOND 1, THIRD 2); their creation order in the
     * static block does not affect them.
     */
    public static final SkippableContent SECOND;
    public static final SkippableContent FIRST;
    public static final SkippableContent THIRD;

    static {
        SECOND = new SkippableContent(1);
        FIRST = new SkippableContent(0);
        THIRD = new SkippableContent(2);
    }

    public SkippableContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object param) {
        Object o2;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) o;
                invoke(composer, (((Number) param).intValue()));
                o2 = (Object) Unit.INSTANCE;
                break;
            case 1:
                Composer composer1 = (Composer) o;
                invoke(composer1, (((Number) param).intValue()));
                o2 = (Object) Unit.INSTANCE;
                break;
            default:
                Composer composer2 = (Composer) o;
                invoke(composer2, (((Number) param).intValue()));
                o2 = (Object) Unit.INSTANCE;
                break;
        }
        return o2;
    }

    // Empty content: only skips the group when nothing changed.
    private final void invoke(Composer composer, int i) {
        switch (this.kind) {
            case 0:
                // The low two bits must equal 2 and the composer must be skipping. Mask 6 gives 6
                // & 3 = 2 and skips, while 7 gives 3 and just returns. Returning without skipping
                // leaves the group empty.
                int tmp = i & (3);
                if ((tmp == (2)) && (((ComposerImpl) composer).getSkipping())) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            case 1:
                int tmp1 = i & (3);
                if ((tmp1 == (2)) && (((ComposerImpl) composer).getSkipping())) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            default:
                int tmp2 = i & (3);
                if ((tmp2 == (2)) && (((ComposerImpl) composer).getSkipping())) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                break;
        }
    }

}
