/*
 * One Function2 class serves four composables from different features, chosen by $r8$classId: 0 is
 * MessagesScreen, 1 is BraFitRecommendationScreen, 2 is FitScreen and any other id is
 * SearchWithSuggestions. Three constructors fill the same eight fields. Two of them fix the id at
 * 1 and 3, and one takes it from the caller. Given a Composer and an Integer, invoke casts the
 * stored slots back to the types its target needs. It then calls the target with the stored
 * changed mask, with bit 0 set, run through updateChangedFlags.
 */
package com.ralnenix.ogkit.inbox.ui.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;

import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract;
import com.ralnenix.blossom.brafittingguide.ui.components.BraFitRecommendationScreenKt;
import com.ralnenix.blossom.brafittingguide.ui.components.FitScreenKt;
import com.ralnenix.blossom.search.ui.SearchBarState;
import com.ralnenix.blossom.storefinder.ui.overview.components.SearchWithSuggestionsKt;
import com.ralnenix.ogkit.inbox.ui.InboxOverviewContract$State;
import com.ralnenix.ogkit.ui.catalog.CatalogScope;

import java.util.ArrayList;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.HexFormatKt;

public final /* synthetic */ class MessagesOverviewKt$$ExternalSyntheticLambda1 implements Function2 {
    // Selects which composable this shared lambda class restarts
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ CatalogScope f$0;
    public final /* synthetic */ Object f$1;
    /**
     * Typed as Function because id 1 stores a Function2 here and every other id a Function1.
     */
    public final /* synthetic */ Function f$2;
    public final /* synthetic */ Function0 f$3;
    public final /* synthetic */ Function0 f$4;
    /**
     * Holds a Function3 for id 0, a Function0 for ids 1 and 2, and the suggestion list otherwise.
     */
    public final /* synthetic */ Object f$5;
    /**
     * Holds padding values for id 0, a Function0 for ids 1 and 2, and a Function1 otherwise.
     */
    public final /* synthetic */ Object f$6;
    public final /* synthetic */ int f$7;

    /**
     * Fixes the id at 1. The content callback is fifth among the parameters but is stored in f$2,
     * and invoke hands it to BraFitRecommendationScreen fifth, after f$3 and f$4, so the original
     * parameter order is kept.
     */
    public /* synthetic */ MessagesOverviewKt$$ExternalSyntheticLambda1(CatalogScope catalogScope, BraFittingGuideContract.State.Step.Recommendation recommendation, Function0 firstCallback, Function0 secondCallback, Function2 contentCallback, Function0 thirdCallback, Function0 fourthCallback, int changed) {
        this.$r8$classId = 1;
        this.f$0 = catalogScope;
        this.f$1 = recommendation;
        this.f$3 = firstCallback;
        this.f$4 = secondCallback;
        this.f$2 = contentCallback;
        this.f$5 = thirdCallback;
        this.f$6 = fourthCallback;
        this.f$7 = changed;
    }

    /**
     * The general form, taking the id from the caller. For id 0, state must be an
     * InboxOverviewContract$State, function a Function3 and extra padding values. For id 2, state
     * must be a Step and both function and extra a Function0. Otherwise the casts in invoke throw.
     */
    public /* synthetic */ MessagesOverviewKt$$ExternalSyntheticLambda1(CatalogScope catalogScope, Object state, Function1 onEvent, Function0 firstCallback, Function0 secondCallback, Function function, Object extra, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = catalogScope;
        this.f$1 = state;
        this.f$2 = onEvent;
        this.f$3 = firstCallback;
        this.f$4 = secondCallback;
        this.f$5 = function;
        this.f$6 = extra;
        this.f$7 = changed;
    }

    /**
     * Fixes the id at 3, which no case matches, so invoke takes the default branch. The search bar
     * state goes to f$1 and the query callback to f$2, swapped against the parameter order, and
     * invoke swaps them back when calling SearchWithSuggestions.
     */
    public /* synthetic */ MessagesOverviewKt$$ExternalSyntheticLambda1(CatalogScope catalogScope, Function1 onQueryChange, SearchBarState searchBarState, Function0 firstCallback, Function0 secondCallback, ArrayList suggestions, Function1 onSuggestion, int changed) {
        this.$r8$classId = 3;
        this.f$0 = catalogScope;
        this.f$2 = onQueryChange;
        this.f$1 = searchBarState;
        this.f$3 = firstCallback;
        this.f$4 = secondCallback;
        this.f$5 = suggestions;
        this.f$6 = onSuggestion;
        this.f$7 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 of the stored mask is set, so 4 becomes 5, before updateChangedFlags runs;
                // the Integer argument only gets a null check.
                int changedFlags = AnchoredGroupPath.updateChangedFlags(this.f$7 | 1);
                Function3 function = (Function3) this.f$5;
                PaddingValues paddingValues = (PaddingValues) this.f$6;
                HexFormatKt.MessagesScreen(this.f$0, (InboxOverviewContract$State) this.f$1, (Function1) this.f$2, this.f$3, this.f$4, function, paddingValues, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = AnchoredGroupPath.updateChangedFlags(this.f$7 | 1);
                BraFitRecommendationScreenKt.BraFitRecommendationScreen(this.f$0, (BraFittingGuideContract.State.Step.Recommendation) this.f$1, this.f$3, this.f$4, (Function2) this.f$2, (Function0) this.f$5, (Function0) this.f$6, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = AnchoredGroupPath.updateChangedFlags(this.f$7 | 1);
                FitScreenKt.FitScreen(this.f$0, (BraFittingGuideContract.State.Step) this.f$1, (Function1) this.f$2, this.f$3, this.f$4, (Function0) this.f$5, (Function0) this.f$6, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = AnchoredGroupPath.updateChangedFlags(this.f$7 | 1);
                ArrayList suggestions = (ArrayList) this.f$5;
                Function1 onSuggestion = (Function1) this.f$6;
                SearchWithSuggestionsKt.SearchWithSuggestions(this.f$0, (Function1) this.f$2, (SearchBarState) this.f$1, this.f$3, this.f$4, suggestions, onSuggestion, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
