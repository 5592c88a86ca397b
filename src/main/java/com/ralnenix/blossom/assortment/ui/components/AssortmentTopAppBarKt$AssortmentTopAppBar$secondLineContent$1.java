/*
 * Composable lambda that draws a search field in the captured catalog scope. The boxed invoke
 * casts its arguments to a Composer and an int of change flags, delegates to the private invoke,
 * and returns Unit. The private invoke either skips its whole body or does three things: it reads
 * the logged-out search prompt string, remembers a click handler built from the tracking object
 * and search navigator, and passes the prompt and handler to SearchField.
 */
package com.ralnenix.blossom.assortment.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;

import coil3.ComponentRegistry$Builder$$ExternalSyntheticLambda3;

import com.ralnenix.appkit.tracking.OGTracking;
import com.ralnenix.ogkit.search.api.SearchNavigator;
import com.ralnenix.ogkit.ui.catalog.CatalogScope;

import es.bonprix.bonprix.R;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AssortmentTopAppBarKt$AssortmentTopAppBar$secondLineContent$1 implements Function2 {
    final CatalogScope $this_AssortmentTopAppBar;
    final OGTracking $ogTracking;
    final SearchNavigator $searchNavigator;

    public AssortmentTopAppBarKt$AssortmentTopAppBar$secondLineContent$1(CatalogScope catalogScope, OGTracking oGTracking, SearchNavigator searchNavigator) {
        this.$this_AssortmentTopAppBar = catalogScope;
        this.$ogTracking = oGTracking;
        this.$searchNavigator = searchNavigator;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer reusableComposer, int changed) {
        final OGTracking oGTracking;
        final SearchNavigator searchNavigator;
        // The test passes only when the low two bits of changed are exactly 2; for example,
        // changed 6 (binary 110) gives 2 ^ 2 = 0. Together with getSkipping, this skips the body.
        if (((changed & 3) ^ 2) == 0 && reusableComposer.getSkipping()) {
            reusableComposer.skipToGroupEnd();
            return;
        }
        CatalogScope catalogScope = this.$this_AssortmentTopAppBar;
        oGTracking = this.$ogTracking;
        searchNavigator = this.$searchNavigator;
        String stringResource = ExceptionsKt.stringResource(R.string.top_search_input_message_logged_out, reusableComposer);
        reusableComposer.startReplaceGroup(-1219414017);
        // Using | instead of || makes both changedInstance checks run every time, which keeps the
        // composer's reads in a fixed order.
        boolean changedInstance = reusableComposer.changedInstance(oGTracking) | reusableComposer.changedInstance(searchNavigator);
        Object rememberedValue = reusableComposer.rememberedValue();
        // The handler is rebuilt when either captured object is a different instance, or on the
        // first pass when nothing is remembered yet.
        if (changedInstance || rememberedValue == Composer$Companion.Empty) {
            // Search field click handler, remembered per tracking/navigator instance
            rememberedValue = new ComponentRegistry$Builder$$ExternalSyntheticLambda3(oGTracking, 4, searchNavigator);
            reusableComposer.updateRememberedValue(rememberedValue);
        }
        reusableComposer.endReplaceGroup();
        ExceptionsKt.SearchField(catalogScope, stringResource, (Function0) rememberedValue, null, reusableComposer, 8);
    }
}
