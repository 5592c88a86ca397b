/*
 * Re-runs one of ten parameterless composables on a Composer, chosen by classId, so a single
 * Function2 class serves all of them. Each branch casts the first argument to Composer and ignores
 * the second. It sets the lowest bit of the stored flags and passes them through
 * AnchoredGroupPath.updateChangedFlags before calling the composable, then returns Unit.
 */
package com.ralnenix.blossom.account.ui;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.room.Room;

import com.ralnenix.blossom.brafittingguide.ui.components.RowFitSelectorKt;
import com.ralnenix.blossom.deals.ui.screens.LoadingScreenKt;
import com.ralnenix.blossom.deals.ui.screens.game.GameKt;
import com.ralnenix.blossom.storefinder.ui.common.StoreIconKt;
import com.ralnenix.blossom.ui.components.controls.ProgressIndicatorLinearDeterminateKt;

import io.ktor.util.CharsetKt;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shared restart lambda: classId selects which composable is recomposed with the stored changed flags.
public final class DetectiveKt$$ExternalSyntheticLambda0 implements Function2 {
    /**
     * Chooses the branch in invoke; values 0 to 8 have their own cases, and any other value,
     * including negatives, falls through to PrePushHeroImage.
     */
    public final /* synthetic */ int classId;
    /**
     * Flags captured when this lambda was built; they are never modified, so each invoke ORs in
     * the lowest bit afresh.
     */
    public final /* synthetic */ int changed;

    /**
     * Arguments arrive as changed first, then classId, the reverse of the field order; swapping
     * them at a call site would run a different composable.
     */
    public /* synthetic */ DetectiveKt$$ExternalSyntheticLambda0(int changed, int classId) {
        this.classId = classId;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Example: changed 6 becomes 6 | 1 = 7 before updateChangedFlags; every case below
                // applies the same step.
                Room.FloatingDetectiveButton(AnchoredGroupPath.updateChangedFlags(this.changed | 1), (Composer) obj);
                return Unit.INSTANCE;
            case 1:
                AccountFragmentKt.ChevronIcon(AnchoredGroupPath.updateChangedFlags(this.changed | 1), (Composer) obj);
                return Unit.INSTANCE;
            case 2:
                ExceptionsKt.AssortmentLoadingScreen(AnchoredGroupPath.updateChangedFlags(this.changed | 1), (Composer) obj);
                return Unit.INSTANCE;
            case 3:
                RowFitSelectorKt.RowFitSelectorDivider(AnchoredGroupPath.updateChangedFlags(this.changed | 1), (Composer) obj);
                return Unit.INSTANCE;
            case 4:
                LoadingScreenKt.LoadingScreen(AnchoredGroupPath.updateChangedFlags(this.changed | 1), (Composer) obj);
                return Unit.INSTANCE;
            case 5:
                GameKt.FallbackBackground(AnchoredGroupPath.updateChangedFlags(this.changed | 1), (Composer) obj);
                return Unit.INSTANCE;
            case 6:
                StoreIconKt.OwnStoreIcon(AnchoredGroupPath.updateChangedFlags(this.changed | 1), (Composer) obj);
                return Unit.INSTANCE;
            case 7:
                StoreIconKt.PartnerStoreIcon(AnchoredGroupPath.updateChangedFlags(this.changed | 1), (Composer) obj);
                return Unit.INSTANCE;
            case 8:
                ProgressIndicatorLinearDeterminateKt.ProgressIndicatorLinearDeterminate(AnchoredGroupPath.updateChangedFlags(this.changed | 1), (Composer) obj);
                return Unit.INSTANCE;
            default:
                // There is no separate error case, so an unexpected classId still draws this
                // composable instead of throwing.
                CharsetKt.PrePushHeroImage(AnchoredGroupPath.updateChangedFlags(this.changed | 1), (Composer) obj);
                return Unit.INSTANCE;
        }
    }
}
