/*
 * Holds the suspended state of ThumbNode$onAttach$1$1.emit. On resumption it stores the incoming
 * result, sets the top bit of label and calls emit again with itself, so emit receives the saved
 * result, label and L$0.
 */
package com.ralnenix.ogkit.inbox;

import androidx.compose.material3.ThumbNode$onAttach$1$1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AirshipInboxInitializer$initializeInbox$2$1$emit$1 extends ContinuationImpl {
    public ThumbNode$onAttach$1$1 L$0;
    public int label;
    public Object result;
    public final ThumbNode$onAttach$1$1 this$0;

    public AirshipInboxInitializer$initializeInbox$2$1$emit$1(ThumbNode$onAttach$1$1 collector, Continuation continuation) {
        super(continuation);
        this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return this$0.emit(this);
    }
}
