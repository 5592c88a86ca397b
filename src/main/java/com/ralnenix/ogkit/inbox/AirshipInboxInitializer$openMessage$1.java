/*
 * Coroutine that opens the inbox. If the process lifecycle is not yet STARTED, it waits up to one
 * second for a later lifecycle event. It then resolves InboxNavigator from Koin and navigates to
 * the message with the captured id, or to the inbox overview when that id is null.
 */
package com.ralnenix.ogkit.inbox;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ralnenix.ogkit.inbox.ui.InboxNavigator;
import com.ralnenix.ogkit.inbox.ui.InboxOverviewFragmentArgs;
import com.ralnenix.ogkit.navigation.Navigation;
import com.ralnenix.ogkit.navigation.Navigator;

import es.bonprix.bonprix.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import org.koin.core.context.GlobalContext;

public final class AirshipInboxInitializer$openMessage$1 extends SuspendLambda implements Function2 {
    public int label;
    public final AirshipInboxInitializer this$0;
    public final String $messageId;

    public AirshipInboxInitializer$openMessage$1(AirshipInboxInitializer initializer, String messageId,
            Continuation continuation) {
        super(2, continuation);
        this$0 = initializer;
        $messageId = messageId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AirshipInboxInitializer$openMessage$1(this$0, $messageId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AirshipInboxInitializer$openMessage$1) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Label 1 is the resumption after the timed wait. The wait's outcome is not inspected, and
        // control drops through to the navigation below.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            ProcessLifecycleOwner.Companion.getClass();
            // The process-wide LifecycleRegistry of ProcessLifecycleOwner is read, so the check
            // concerns the whole app rather than one screen.
            LifecycleRegistry registry = ProcessLifecycleOwner.newInstance.registry;
            // Gives the app up to a second to reach the foreground before navigating.
            if (!registry.state.isAtLeast(Lifecycle.State.STARTED)) {
                Duration.Companion companion = Duration.Companion;
                long toDuration = DurationKt.toDuration(1, DurationUnit.SECONDS);
                AirshipInboxInitializer$openMessage$1$1 waitForStart = new AirshipInboxInitializer$openMessage$1$1(registry, null);
                // label is set to 1 first, so a resumption after the wait goes straight to
                // navigation.
                this.label = 1;
                // withTimeoutOrNull yields null once the one-second limit passes, and navigation
                // still follows. For example, an app that stays below STARTED for the full second
                // navigates anyway.
                if (JobKt.withTimeoutOrNull(JobKt.toDelayMillis_LRDsOJo(toDuration), waitForStart, this) == singletons) {
                    return singletons;
                }
            }
        }
        this$0.getClass();
        InboxNavigator inboxNavigator = (InboxNavigator) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                .get(null, Reflection.factory.getOrCreateKotlinClass(InboxNavigator.class), null);
        Navigator navigator = inboxNavigator.navigator;
        String messageId = $messageId;
        // A null messageId selects R.id.inboxOverview with the bundle of
        // InboxOverviewFragmentArgs(null), the overview URL, two false flags and the value 120.
        // Otherwise getMessageNavigation(messageId, null) builds the target.
        if (messageId != null) {
            navigator.navigate(inboxNavigator.getMessageNavigation(messageId, null));
        } else {
            navigator.navigate(new Navigation.JetpackNavigation(R.id.inboxOverview,
                    new InboxOverviewFragmentArgs(null).toBundle(), inboxNavigator.inboxUrls.overviewUrl, false, false, 120));
        }
        return Unit.INSTANCE;
    }
}
