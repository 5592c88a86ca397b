/*
 * Hosts composable content in an Android view. contentState starts at
 * FullScreenDialogComposables.DialogContent, and Content renders whatever Function2 it currently
 * holds inside its own replace group.
 */
package com.ralnenix.ogkit.ui.compose;

import android.content.Context;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.ui.platform.AbstractComposeView;

import kotlin.jvm.functions.Function2;

public final class FullScreenDialogContent extends AbstractComposeView {

    public final ParcelableSnapshotMutableState contentState;

    public FullScreenDialogContent(Context context) {
        super(context);
        // NeverEqualPolicy makes each write count as a change, so setting the same lambda again
        // still triggers recomposition.
        this.contentState = AnchoredGroupPath.mutableStateOf(FullScreenDialogComposables.DialogContent, NeverEqualPolicy.INSTANCE$3);
    }

    @Override
    public final void Content(int i, Composer composer) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        // Must stay paired with end(false) below; the cast requires the runtime's ComposerImpl.
        composer2.startReplaceGroup(917751712);
        ((Function2) this.contentState.getValue()).invoke(composer2, 0);
        composer2.end(false);
    }

}
