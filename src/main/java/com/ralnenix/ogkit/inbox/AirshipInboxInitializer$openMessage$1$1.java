/*
 * Suspend lambda that waits for a later event of the given Lifecycle and returns it. It builds the
 * lifecycle event flow with callbackFlow and runs its producer on the main dispatcher's immediate
 * variant. It then skips the first two emitted events and suspends until the next one arrives.
 */
package com.ralnenix.ogkit.inbox;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt$eventFlow$1;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.CallbackFlowBuilder;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__LimitKt$drop$$inlined$unsafeFlow$1;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class AirshipInboxInitializer$openMessage$1$1 extends SuspendLambda implements Function2 {
    public int label;
    public final Lifecycle $lifecycle;

    public AirshipInboxInitializer$openMessage$1$1(Lifecycle lifecycle, Continuation continuation) {
        super(2, continuation);
        $lifecycle = lifecycle;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AirshipInboxInitializer$openMessage$1$1($lifecycle, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AirshipInboxInitializer$openMessage$1$1) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Label 1 is the resumption after first returned. A failure is rethrown, and otherwise
        // result already holds the event and is returned.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            Lifecycle lifecycle = $lifecycle;
            Intrinsics.checkNotNullParameter("<this>", lifecycle);
            CallbackFlowBuilder builder = FlowKt.callbackFlow(new LifecycleKt$eventFlow$1(lifecycle, null));
            DefaultScheduler scheduler = Dispatchers.Default;
            // flowOn moves the callback registration onto
            // MainDispatcherLoader.dispatcher.immediate, since lifecycle observers are added on
            // the main thread.
            Flow flow = FlowKt.flowOn(builder, MainDispatcherLoader.dispatcher.immediate);
            // Waits for the next lifecycle event after the initial ones.
            FlowKt__LimitKt$drop$$inlined$unsafeFlow$1 laterEvents = new FlowKt__LimitKt$drop$$inlined$unsafeFlow$1(flow, 2);
            // If the flow emits events e1, e2 and e3, the first two are dropped and e3 is
            // returned. With fewer than three events the wait continues.
            this.label = 1;
            // first suspends until one element passes the drop and then stops collecting. The
            // value returned directly, or on resumption, is that element.
            result = FlowKt.first(laterEvents, this);
            if (result == singletons) {
                return singletons;
            }
        }
        return result;
    }
}
