/*
 * Packages a call to one of three composables as a Function2 of a Composer and an Integer. The
 * constructor stores a catalog scope, five untyped slots, a function, a changed mask and a
 * defaults mask. invoke picks the target by $r8$classId: 0 calls InboxInfoScreen, 1 calls
 * TopAppBar and any other id calls OGKitTopAppBar. Each branch casts the slots back to its
 * target's types, so what a slot must hold depends on the id.
 */
package com.ralnenix.ogkit.inbox.ui.compose;

import androidx.compose.foundation.layout.Arrangement$Horizontal;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.ralnenix.ogkit.ui.catalog.CatalogScope;
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle;

import io.ktor.network.tls.ParserKt;

import java.util.List;

import kotlin.Function;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final /* synthetic */ class InboxInfoScreenKt$$ExternalSyntheticLambda0 implements Function2 {
    // Selects which composable this shared lambda class restarts
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ CatalogScope f$0;
    /**
     * The meaning of each untyped slot depends on the id; for id 0 the slots are the illustration
     * type, two strings, button data and padding, in that order.
     */
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;
    public final /* synthetic */ Object f$4;
    public final /* synthetic */ Object f$5;
    /**
     * Holds a Function3 for id 0 and a Function2 for the top bar ids.
     */
    public final /* synthetic */ Function f$6;
    /**
     * Changed bitmask from the original call; invoke sets its bit 0 before passing it on.
     */
    public final /* synthetic */ int f$7;
    /**
     * Defaults bitmask, passed to the target unchanged.
     */
    public final /* synthetic */ int f$8;

    /**
     * Stores everything as given, so a slot of the wrong type only shows up as a
     * ClassCastException once invoke runs.
     */
    public /* synthetic */ InboxInfoScreenKt$$ExternalSyntheticLambda0(CatalogScope catalogScope, Object first, Object second, Object third, Object fourth, Object fifth, Function function, int changed, int defaults, int classId) {
        this.$r8$classId = classId;
        this.f$0 = catalogScope;
        this.f$1 = first;
        this.f$2 = second;
        this.f$3 = third;
        this.f$4 = fourth;
        this.f$5 = fifth;
        this.f$6 = function;
        this.f$7 = changed;
        this.f$8 = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 of the stored mask is set, so 6 becomes 7, and the result goes through
                // updateChangedFlags. The Integer argument is only dereferenced by getClass, which
                // throws on null, and is otherwise ignored.
                int changedFlags = AnchoredGroupPath.updateChangedFlags(this.f$7 | 1);
                InboxInfoIllustrationType inboxInfoIllustrationType = (InboxInfoIllustrationType) this.f$1;
                String firstText = (String) this.f$2;
                String secondText = (String) this.f$3;
                ButtonData buttonData = (ButtonData) this.f$4;
                PaddingValues paddingValues = (PaddingValues) this.f$5;
                Function3 function = (Function3) this.f$6;
                int defaults = this.f$8;
                ParserKt.InboxInfoScreen(this.f$0, inboxInfoIllustrationType, firstText, secondText, buttonData, paddingValues, function, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = AnchoredGroupPath.updateChangedFlags(this.f$7 | 1);
                // Case 1 reads the title from slot two and the modifier from slot one, the reverse
                // of the default branch, so callers must fill the slots to match the id they pass.
                TopAppBarTitle title = (TopAppBarTitle) this.f$2;
                Function2 function = (Function2) this.f$6;
                int defaults = this.f$8;
                CatalogScope catalogScope = this.f$0;
                Modifier modifier = (Modifier) this.f$1;
                Arrangement$Horizontal horizontal = (Arrangement$Horizontal) this.f$3;
                Function2 secondFunction = (Function2) this.f$4;
                // The list comes from slot five through an unchecked cast, and the Function2 from
                // f$6 goes last.
                ResultKt.TopAppBar(changedFlags, defaults, horizontal, composer, modifier, catalogScope, title, (List) this.f$5, secondFunction, function);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = AnchoredGroupPath.updateChangedFlags(this.f$7 | 1);
                TopAppBarTitle title = (TopAppBarTitle) this.f$1;
                Function2 function = (Function2) this.f$6;
                int defaults = this.f$8;
                CatalogScope catalogScope = this.f$0;
                Modifier modifier = (Modifier) this.f$2;
                Arrangement$Horizontal horizontal = (Arrangement$Horizontal) this.f$3;
                Function2 secondFunction = (Function2) this.f$4;
                ResultKt.OGKitTopAppBar(changedFlags, defaults, horizontal, composer, modifier, catalogScope, title, (List) this.f$5, secondFunction, function);
                return Unit.INSTANCE;
            }
        }
    }
}
