/*
 * Same resumption pattern, here for the getConfigFlow$3 path. It records the resumed result, sets
 * bit 0x80000000 of label, and re-enters the collector's emit with a null value and this object as
 * the continuation carrying that state.
 */
package com.ralnenix.ogkit.inbox;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AirshipInboxInitializer$initializeInbox$2$invokeSuspend$$inlined$getConfigFlow$3$2$1
        extends ContinuationImpl {
    public int label;
    public Object result;
    public final InboxKoinModuleContributor$module$lambda$13$lambda$1$$inlined$getConfigFlow$1$2 this$0;

    public AirshipInboxInitializer$initializeInbox$2$invokeSuspend$$inlined$getConfigFlow$3$2$1(InboxKoinModuleContributor$module$lambda$13$lambda$1$$inlined$getConfigFlow$1$2 collector,
            Continuation continuation) {
        super(continuation);
        this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return this$0.emit(null, this);
    }
}
