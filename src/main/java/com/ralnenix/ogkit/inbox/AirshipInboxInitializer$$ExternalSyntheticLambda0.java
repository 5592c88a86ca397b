/*
 * A single final class stands in for many unrelated callbacks: Task continuations and listeners, a
 * transport transformer, an easing curve, a refresh listener, factories and suppliers,
 * window-inset listeners, HTTP response parsers, a result callback, a future resolver and an
 * accessibility command. Each instance holds two immutable values set by the constructor, the
 * selector $r8$classId and the captured object f$0, and keeps no other state. The interface method
 * the caller invokes picks the area. Where one method serves several uses, a switch on $r8$classId
 * picks the branch, which casts f$0 to the type that branch needs.
 */
package com.ralnenix.ogkit.inbox;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BaseInterpolator;
import android.webkit.WebView;

import androidx.compose.animation.core.Easing;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.Processor$$ExternalSyntheticLambda1;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.common.api.internal.zabu;
import com.google.android.gms.common.internal.zzah;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.zzw;
import com.google.firebase.crashlytics.internal.common.AutoValue_CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController$2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicsSubscriber;
import com.google.firebase.messaging.WakeLockHolder;
import com.google.firebase.messaging.WithinAppServiceConnection;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.sessions.SessionEvents;
import com.ralnenix.ogkit.web.webview.OGKitWebViewViewModel;
import com.urbanairship.ResultCallback;
import com.urbanairship.UALog;
import com.urbanairship.android.layout.util.Factory;
import com.urbanairship.android.layout.view.LinearLayoutView;
import com.urbanairship.android.layout.view.ModalView;
import com.urbanairship.android.layout.view.ScrollLayoutView;
import com.urbanairship.android.layout.widget.ClippableFrameLayout;
import com.urbanairship.android.layout.widget.PagerRecyclerView;
import com.urbanairship.android.layout.widget.ShapeButton;
import com.urbanairship.base.Supplier;
import com.urbanairship.channel.Channel;
import com.urbanairship.config.AirshipRuntimeConfig;
import com.urbanairship.contacts.ContactApiClient;
import com.urbanairship.contacts.ContactChannel;
import com.urbanairship.contacts.ContactChannelsApiClient;
import com.urbanairship.http.ResponseParser;
import com.urbanairship.iam.view.BannerView;
import com.urbanairship.job.AirshipWorker;
import com.urbanairship.job.JobDispatcher;
import com.urbanairship.job.JobDispatcher$$ExternalSyntheticLambda1;
import com.urbanairship.job.JobInfo;
import com.urbanairship.job.JobResult;
import com.urbanairship.job.RateLimiter;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonList;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;
import com.urbanairship.messagecenter.MessageItemView;
import com.urbanairship.push.PushManager$$ExternalSyntheticLambda2;
import com.urbanairship.remoteconfig.IAAConfig;
import com.urbanairship.util.Clock;
import com.urbanairship.util.SerialExecutor;
import com.urbanairship.webkit.AirshipWebChromeClient;

import io.ktor.events.Events;
import io.ktor.http.UrlDecodedParametersBuilder;
import io.ktor.util.NIOKt;
import io.ktor.util.Platform;
import io.ktor.util.TextKt;
import io.ktor.util.date.GMTDateBuilder;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import kotlin.ExceptionsKt;
import kotlin.UInt;
import kotlin.ULong;
import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;
import kotlin.text.Charsets;

import okhttp3.internal.http2.Http2Connection;

// Shared callback; $r8$classId selects which wrapped behaviour runs for the captured f$0.
public final class AirshipInboxInitializer$$ExternalSyntheticLambda0 implements Continuation, OnSuccessListener,
        OnCompleteListener, SuccessContinuation, Transformer, Easing, SwipeRefreshLayout.OnRefreshListener, Factory,
        OnApplyWindowInsetsListener, ShapeButton.OnCheckedChangeListener, Supplier, ResponseParser, ResultCallback,
        CallbackToFutureAdapter.Resolver, AccessibilityViewCommand {
    /**
     * Chooses the branch inside the methods that switch on it. then(zzw) uses 1 to 4 plus a
     * default, onApplyWindowInsets uses 16, 17, 18 and 20 plus a default, onComplete uses 7 and 8
     * plus a default, and parseResponse uses 22, 23 and 24 plus a default. Any value not listed
     * falls into that method's default branch. The other methods ignore it and act on f$0 alone.
     */
    public final int $r8$classId;
    /**
     * The single captured object. Each branch casts it to the type it expects, so the object
     * passed to the constructor must match the $r8$classId and the interface it will be called
     * through. A mismatch shows up as a ClassCastException when the callback runs, not at
     * construction.
     */
    public final Object f$0;

    /**
     * Continuation body for a finished task. The whole switch runs inside one try so that every
     * throwable, checked or not, leaves through sneakyThrow unchanged. The declared IOException is
     * the one the default branch raises for registration failures.
     */
    @Override
    public Object then(zzw task) throws IOException {
        try {
            switch ($r8$classId) {
                // Produces a Boolean telling whether the task that yielded the Crashlytics report
                // with session id succeeded. Calling getClass on the captured builder acts only as
                // a null check on it.
                case 1:
                    {
                        ((Http2Connection.Builder) f$0).getClass();
                        boolean successful;
                        if (task.isSuccessful()) {
                            AutoValue_CrashlyticsReportWithSessionId report = (AutoValue_CrashlyticsReportWithSessionId) task.getResult();
                            String sessionId = report.sessionId;
                            Log.isLoggable("FirebaseCrashlytics", 3);
                            File reportFile = report.reportFile;
                            // File.delete returns false when the file is missing or cannot be
                            // removed. That only selects which of the two blocks runs, and
                            // successful is still set to true below.
                            if (reportFile.delete()) {
                                reportFile.getPath();
                                Log.isLoggable("FirebaseCrashlytics", 3);
                            } else {
                                reportFile.getPath();
                            }
                            successful = true;
                        } else {
                            // A failed task yields false. Its exception is read but not rethrown,
                            // so the continuation itself completes normally.
                            task.getException();
                            successful = false;
                        }
                        return successful;
                    }
                // Releases one count of the captured latch, letting a thread blocked in await
                // continue once the count reaches zero. The continuation's own result is null.
                case 2:
                    ((CountDownLatch) f$0).countDown();
                    return null;
                case 3:
                    // Runs the captured callable and returns the zzw task it produces as this
                    // continuation's result. Anything the callable throws leaves through
                    // sneakyThrow.
                    return (zzw) ((CrashlyticsController$2) f$0).call();
                // The captured Runnable runs on the calling thread before the result is built, so
                // an exception from it escapes instead of producing a result.
                case 4:
                    ((Runnable) f$0).run();
                    return TextKt.forResult(null);
                // Reads the finished task's outcome by hand while holding task.zza, so the flags
                // and values below are examined as one consistent snapshot. The order is fixed:
                // the check carrying the "Task is not yet complete" message first, then
                // cancellation, then a stored failure, and only then the stored result.
                default:
                    {
                        ((GMTDateBuilder) f$0).getClass();
                        Object taskResult;
                        synchronized (task.zza) {
                            zzah.checkState("Task is not yet complete", task.zzc);
                            if (task.zzd) {
                                // A canceled task raises CancellationException here, and
                                // sneakyThrow passes it on unwrapped.
                                throw new CancellationException("Task is already canceled.");
                            }
                            // A stored IOException is rethrown with its own type so callers can
                            // catch it as such, while any other stored exception is wrapped. For
                            // example, a stored IOException("timeout") is thrown as is, but a
                            // stored IllegalStateException arrives inside
                            // RuntimeExecutionException.
                            if (IOException.class.isInstance(task.zzf)) {
                                throw (Throwable) IOException.class.cast(task.zzf);
                            }
                            Exception failure = task.zzf;
                            if (failure != null) {
                                throw new RuntimeExecutionException(failure);
                            }
                            // No failure was stored, so task.zze is taken as the result. It is
                            // read inside the same lock as the checks above.
                            taskResult = task.zze;
                        }
                        // Reads the registration response bundle.
                        BaseBundle bundle = (Bundle) taskResult;
                        // A missing bundle is reported the same way as a bundle with no usable
                        // keys, as IOException("SERVICE_NOT_AVAILABLE").
                        if (bundle == null) {
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                        // Keys are tried in a fixed order: registration_id, then unregistered,
                        // then error. For example, {registration_id:"t1"} returns "t1" and
                        // {unregistered:"t2"} returns "t2". {error:"RST"} throws
                        // INSTANCE_ID_RESET, {error:"TIMEOUT"} throws IOException("TIMEOUT"), and
                        // an empty bundle throws SERVICE_NOT_AVAILABLE.
                        String token = bundle.getString("registration_id");
                        if (token == null) {
                            token = bundle.getString("unregistered");
                            if (token == null) {
                                String error = bundle.getString("error");
                                // "RST" is matched before the generic error case, so it becomes
                                // the distinct INSTANCE_ID_RESET message instead of being passed
                                // through as "RST".
                                if ("RST".equals(error)) {
                                    throw new IOException("INSTANCE_ID_RESET");
                                }
                                // Any other non-null error text becomes the IOException message
                                // word for word.
                                if (error != null) {
                                    throw new IOException(error);
                                }
                                bundle.toString();
                                new Throwable();
                                // With no token key and no error key, the bundle is treated like
                                // an unavailable service.
                                throw new IOException("SERVICE_NOT_AVAILABLE");
                            }
                        }
                        // This is the value of whichever of the first two keys was present;
                        // registration_id wins when both are set.
                        return token;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows its argument and never returns, so the throw keyword here never
            // runs by itself. It only lets the method end without a return statement while the
            // original exception propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This success continuation ignores the ConfigContainer it receives. It always yields the task
     * from TextKt.forResult holding the captured FetchResponse, so the next step sees the response
     * fixed at construction rather than the container.
     */
    @Override
    public zzw then(Object o) {
        ConfigContainer container = (ConfigContainer) o;
        return TextKt.forResult((ConfigFetchHandler.FetchResponse) f$0);
    }

    /**
     * Stores the branch selector and the captured object. Both are final, so one instance always
     * runs the same branch on the same object.
     */
    public AirshipInboxInitializer$$ExternalSyntheticLambda0(int classId, Object captured) {
        $r8$classId = classId;
        f$0 = captured;
    }

    /**
     * Turns a SessionEvent into the bytes to send. The event is encoded to a String by
     * SESSION_EVENT_ENCODER and then converted to bytes. The captured EventGDTLogger is only
     * null-checked through getClass.
     */
    @Override
    public Object apply(Object o) {
        SessionEvent event = (SessionEvent) o;
        ((EventGDTLogger) f$0).getClass();
        String encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event);
        Intrinsics.checkNotNullExpressionValue("SessionEvents.SESSION_EVENT_ENCODER.encode(value)", encoded);
        // The charset is fixed to UTF-8, so the byte count matches the string length only for
        // ASCII text. For example, a 10-character ASCII string gives 10 bytes, while each
        // non-ASCII character adds more.
        byte[] bytes = encoded.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue("this as java.lang.String).getBytes(charset)", bytes);
        return bytes;
    }

    /**
     * Resolver for the ListenableWorker future of an Airship job. It rebuilds the JobInfo from the
     * worker's input data. If that fails, the future completes at once with Failure. Otherwise the
     * job is either rescheduled because of a rate limit or queued to run, and the completer is
     * handed to the callback that receives the job's JobResult.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ListenableWorker worker = (AirshipWorker) f$0;
        worker.getClass();
        Object result;
        JobInfo info;
        try {
            // NIOKt.convertToJobInfo reads the worker's input Data. A JsonException is logged and
            // treated as no job, which leads to the Failure path below.
            info = NIOKt.convertToJobInfo(worker.mWorkerParams.mInputData);
            result = info;
        } catch (JsonException e) {
            UALog.e(e, "Failed to parse jobInfo.");
            info = null;
            result = null;
        }
        // Without a JobInfo there is nothing to run or reschedule, so the work ends as Failure on
        // this attempt.
        if (result == null) {
            // completer.set returns whether this call completed the future, and that Boolean
            // becomes the method's return value on this path.
            result = completer.set(new ListenableWorker.Result.Failure());
        } else {
            // runArgs and workArgs feed only the two verbose log lines. The attempt count from
            // WorkerParameters is logged and also passed on as a long.
            Object[] runArgs = new Object[2];
            Object[] workArgs = new Object[3];
            workArgs[0] = result;
            WorkerParameters workerParams = worker.mWorkerParams;
            workArgs[1] = workerParams.mId;
            int runAttemptCount = workerParams.mRunAttemptCount;
            workArgs[2] = runAttemptCount;
            runArgs[0] = result;
            UALog.v("Running job: %s, work Id: %s run attempt: %s", workArgs);
            // The job goes to the JobDispatcher.shared instance for the worker's application
            // context. Its rateLimiter and jobRunner are the ones used below.
            JobDispatcher dispatcher = JobDispatcher.shared(worker.mAppContext);
            long runAttempt = runAttemptCount;
            // Adapts the completer into the callback that receives a JobResult. Both the
            // rate-limit path and the normal run report through it.
            PushManager$$ExternalSyntheticLambda2 callback = new PushManager$$ExternalSyntheticLambda2(3, completer);
            dispatcher.getClass();
            runArgs[1] = runAttempt;
            UALog.v("Running job: %s, run attempt: %s", runArgs);
            // A positive delay from getRateLimitDelay means the job must not run yet. This attempt
            // reports FAILURE, and the same JobInfo is dispatched again with that delay. For
            // example, a delay of 3000 gives callback FAILURE and dispatch(info, 3000), while a
            // delay of 0 falls through to run the job now.
            long rateLimitDelay = dispatcher.getRateLimitDelay(info);
            if (rateLimitDelay > 0L) {
                callback.accept(JobResult.FAILURE);
                dispatcher.dispatch(info, rateLimitDelay);
            } else {
                // Records a hit for every rate limit of the job.
                for (String rateLimitId : (HashSet<String>) info.rateLimitIds) {
                    // Each id's hit list and rule are read under rateLimiter.lock. The append and
                    // the filter for one id therefore happen as one step with respect to other
                    // code holding that lock.
                    RateLimiter rateLimiter = dispatcher.rateLimiter;
                    Object lock = rateLimiter.lock;
                    synchronized (lock) {
                        List hits = (List) ((HashMap) rateLimiter.hits).get(rateLimitId);
                        RateLimiter.Rule rule = (RateLimiter.Rule) ((HashMap) rateLimiter.rules).get(rateLimitId);
                        ((Clock) rateLimiter.clock).getClass();
                        // Each hit is stamped with System.currentTimeMillis(), and the same
                        // timestamp is passed to RateLimiter.filter together with the id's rule.
                        long currentTimeMillis = System.currentTimeMillis();
                        // Ids with no hit list or no rule in the limiter are skipped, so an
                        // unknown rate-limit id records nothing and does not throw.
                        if (hits != null && rule != null) {
                            hits.add(Long.valueOf(currentTimeMillis));
                            // The new timestamp is appended before RateLimiter.filter runs, so the
                            // filter sees this hit alongside the earlier ones.
                            RateLimiter.filter(hits, rule, currentTimeMillis);
                        }
                    }
                }
                // The run is queued on the SerialExecutor held in
                // jobRunner.encodedParametersBuilder. The submitted
                // Processor$$ExternalSyntheticLambda1 receives the runner, the JobInfo and a
                // JobDispatcher$$ExternalSyntheticLambda1 that carries the dispatcher, the info,
                // the attempt count and the result callback.
                UrlDecodedParametersBuilder jobRunner = dispatcher.jobRunner;
                JobDispatcher$$ExternalSyntheticLambda1 jobCallback = new JobDispatcher$$ExternalSyntheticLambda1(dispatcher,
                        info, runAttempt, callback);
                ((SerialExecutor) jobRunner.encodedParametersBuilder)
                        .execute(new Processor$$ExternalSyntheticLambda1(jobRunner, result, jobCallback, 16));
            }
        }
        // Returns the JobInfo when the job was rescheduled or queued. On the parse-failure path it
        // returns the Boolean from completer.set instead.
        return result;
    }

    /**
     * Builds a new AirshipWebChromeClient on every call, for the Activity held in owner.zab. The
     * null check throws if the captured owner is null.
     */
    @Override
    public Object create() {
        zabu owner = (zabu) f$0;
        Intrinsics.checkNotNullParameter("this$0", owner);
        return new AirshipWebChromeClient((Activity) owner.zab);
    }

    /**
     * Reads the current remote config on each call. It returns iaaConfig.retryingQueue, or null
     * when the remote config has no iaaConfig.
     */
    @Override
    public Object get() {
        AirshipRuntimeConfig runtimeConfig = (AirshipRuntimeConfig) f$0;
        Intrinsics.checkNotNullParameter("$runtimeConfig", runtimeConfig);
        IAAConfig iaaConfig = runtimeConfig.configObserver.getRemoteConfig().iaaConfig;
        return iaaConfig != null ? iaaConfig.retryingQueue : null;
    }

    /**
     * Window-insets listener for several Airship layout views, with the view type chosen by
     * $r8$classId. Each branch passes insets on to child views itself and returns the insets to
     * report as this view's result.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int index = 0;
        Object target = f$0;
        switch ($r8$classId) {
            // LinearLayoutView branch: the incoming insets are not passed on. Every child receives
            // a WindowInsetsCompat whose types in mask 7 are set to Insets.NONE, and that same
            // object is returned.
            case 16:
                {
                    int unused = LinearLayoutView.$r8$clinit;
                    ViewGroup group = (LinearLayoutView) target;
                    Intrinsics.checkNotNullParameter("this$0", group);
                    Intrinsics.checkNotNullParameter("<anonymous parameter 0>", view);
                    // The builder implementation is picked by API level: BuilderImpl30 on 30 and
                    // above, BuilderImpl29 on 29, and BuilderImpl20 below that. For example, SDK
                    // 28 uses BuilderImpl20.
                    int sdkInt = Build.VERSION.SDK_INT;
                    WindowInsetsCompat.BuilderImpl builder;
                    if (sdkInt >= 30) {
                        builder = new WindowInsetsCompat.BuilderImpl30();
                    } else if (sdkInt >= 29) {
                        builder = new WindowInsetsCompat.BuilderImpl29();
                    } else {
                        builder = new WindowInsetsCompat.BuilderImpl20();
                    }
                    // Only the types in mask 7 are explicitly set, each to Insets.NONE, before
                    // build() is called.
                    builder.setInsets(7, Insets.NONE);
                    WindowInsetsCompat emptyInsets = builder.build();
                    Intrinsics.checkNotNullExpressionValue("build(...)", emptyInsets);
                    int childCount = group.getChildCount();
                    // index starts at 0 from its declaration above and counts up to childCount. A
                    // view with no children dispatches nothing but still returns the zeroed
                    // insets.
                    for (; index < childCount; index++) {
                        ViewCompat.dispatchApplyWindowInsets(group.getChildAt(index), emptyInsets);
                    }
                    return emptyInsets;
                }
            // ModalView branch: the insets go unchanged to the captured ClippableFrameLayout, and
            // whatever its dispatch returns becomes this listener's result.
            case 17:
                {
                    int unused = ModalView.$r8$clinit;
                    ClippableFrameLayout layout = (ClippableFrameLayout) target;
                    Intrinsics.checkNotNullParameter("<anonymous parameter 0>", view);
                    return ViewCompat.dispatchApplyWindowInsets(layout, insets);
                }
            // ScrollLayoutView branch: the same forwarding, to the single captured child view.
            case 18:
                {
                    int unused = ScrollLayoutView.$r8$clinit;
                    View child = (View) target;
                    Intrinsics.checkNotNullParameter("<anonymous parameter 0>", view);
                    return ViewCompat.dispatchApplyWindowInsets(child, insets);
                }
            // PagerRecyclerView branch: every child receives the same incoming insets object. The
            // incoming insets are then returned unchanged, whatever the children do with them.
            case 20:
                {
                    int unused = PagerRecyclerView.$r8$clinit;
                    ViewGroup group = (PagerRecyclerView) target;
                    // Children are visited in index order, from 0 to getChildCount() - 1.
                    int childCount = group.getChildCount();
                    for (; index < childCount; index++) {
                        ViewCompat.dispatchApplyWindowInsets(group.getChildAt(index), insets);
                    }
                    return insets;
                }
            // BannerView branch, also reached by any id not listed above. Each child gets its own
            // new WindowInsetsCompat built from the incoming insets, and the incoming insets are
            // returned.
            default:
                {
                    BannerView.Companion companion = BannerView.Companion;
                    ViewGroup group = (BannerView) target;
                    Intrinsics.checkNotNullParameter("this$0", group);
                    Intrinsics.checkNotNullParameter("<anonymous parameter 0>", view);
                    int childCount = group.getChildCount();
                    for (; index < childCount; index++) {
                        ViewCompat.dispatchApplyWindowInsets(group.getChildAt(index), new WindowInsetsCompat(insets));
                    }
                    return insets;
                }
        }
    }

    /**
     * Task-completion listener. The task is not inspected, so each branch runs the same way
     * whether the task succeeded, failed or was canceled.
     */
    @Override
    public void onComplete(zzw task) {
        switch ($r8$classId) {
            // Completes the wakeful handling of the captured Intent once the task ends.
            case 7:
                WakeLockHolder.completeWakefulIntent((Intent) f$0);
                return;
            // Resolves the bind request's completion source with null. trySetResult does not throw
            // if the source was already completed.
            case 8:
                ((WithinAppServiceConnection.BindRequest) f$0).taskCompletionSource.trySetResult(null);
                return;
            // Cancels the captured ScheduledFuture. Passing false means a run already in progress
            // is not interrupted.
            default:
                {
                    ((ScheduledFuture) f$0).cancel(false);
                    return;
                }
        }
    }

    /**
     * The swipe-to-refresh gesture is handed to the captured view model's refresh.
     */
    @Override
    public void onRefresh() {
        ((OGKitWebViewViewModel) f$0).refresh();
    }

    /**
     * Runs a script received as a result in a WebView. The WebView is reached through a
     * WeakReference held by the captured builder, so once it has been collected nothing runs. A
     * null script is ignored too, and no callback is passed for the script's return value.
     */
    @Override
    public void onResult(Object o) {
        String script = (String) o;
        if (script != null) {
            WebView webView = (WebView) ((WeakReference) ((UrlDecodedParametersBuilder) f$0).encodedParametersBuilder)
                    .get();
            if (webView != null) {
                webView.evaluateJavascript(script, null);
            }
        }
    }

    /**
     * Called with the TopicsSubscriber once it is available. A topic sync starts with zero delay
     * only when auto-init is enabled, the store has a pending topic operation, and no sync is
     * already scheduled or running. Otherwise nothing happens.
     */
    @Override
    public void onSuccess(Object o) {
        FirebaseMessaging messaging = (FirebaseMessaging) f$0;
        TopicsSubscriber subscriber = (TopicsSubscriber) o;
        // Both conditions are checked before taking the subscriber's monitor. If either one is
        // false, the method returns without reading the flag.
        if (messaging.autoInit.isEnabled() && subscriber.store.getNextTopicOperation() != null) {
            boolean syncScheduledOrRunning;
            // The syncScheduledOrRunning flag is read while holding the subscriber's monitor.
            synchronized (subscriber) {
                syncScheduledOrRunning = subscriber.syncScheduledOrRunning;
            }
            if (!syncScheduledOrRunning) {
                // A delay of 0 asks syncWithDelaySecondsInternal to start the sync without
                // waiting.
                subscriber.syncWithDelaySecondsInternal(0L);
            }
        }
    }

    /**
     * HTTP response parser, with the response kind chosen by $r8$classId. Each branch returns null
     * for statuses it does not accept instead of throwing, and raises JsonException when an
     * accepted body lacks a required field.
     */
    @Override
    public Object parseResponse(int status, LinkedHashMap headers, String body) throws JsonException {
        switch ($r8$classId) {
            // Channel-create response. For a success status, channel_id is read from the body's
            // JSON object and appended as a path segment to the captured builder's Uri.Builder
            // before the location is built. For example, body {"channel_id":"abc"} gives a Channel
            // with id "abc" and a location carrying the segment abc. A non-success status gives
            // null.
            case 22:
                {
                    Events channelUrlBuilder = (Events) f$0;
                    Channel channel;
                    if (ExceptionsKt.inSuccessRange(status)) {
                        // A missing channel_id key raises JsonException("Missing required field:
                        // 'channel_id'") rather than producing a channel without an id.
                        JsonValue idValue = JsonValue.parseString(body).requireMap().get("channel_id");
                        if (idValue == null) {
                            throw new JsonException("Missing required field: 'channel_id'", 0);
                        }
                        // Reads the field as the requested type.
                        ReflectionFactory factory = Reflection.factory;
                        KClass idClass = factory.getOrCreateKotlinClass(String.class);
                        String channelId;
                        // The requested class is compared against each supported type in turn.
                        // Here it is String, so the first comparison matches and the value comes
                        // from getString$1. A requested class matching none of the listed types
                        // would raise the "Invalid type" JsonException at the end of the ladder.
                        if (idClass.equals(factory.getOrCreateKotlinClass(String.class))) {
                            channelId = idValue.getString$1();
                        } else if (idClass.equals(factory.getOrCreateKotlinClass(boolean.class))) {
                            channelId = (String) (Object) Boolean.valueOf(idValue.getBoolean(false));
                        } else if (idClass.equals(factory.getOrCreateKotlinClass(long.class))) {
                            channelId = (String) (Object) Long.valueOf(idValue.getLong(0L));
                        } else if (idClass.equals(factory.getOrCreateKotlinClass(ULong.class))) {
                            long longValue = idValue.getLong(0L);
                            channelId = (String) (Object) new ULong(longValue);
                        } else if (idClass.equals(factory.getOrCreateKotlinClass(double.class))) {
                            channelId = (String) (Object) Double.valueOf(idValue.getDouble(0.0));
                        } else if (idClass.equals(factory.getOrCreateKotlinClass(float.class))) {
                            channelId = (String) (Object) Float.valueOf(idValue.getFloat(0.0F));
                        } else if (idClass.equals(factory.getOrCreateKotlinClass(Integer.class))) {
                            channelId = (String) (Object) Integer.valueOf(idValue.getInt(0));
                        } else if (idClass.equals(factory.getOrCreateKotlinClass(UInt.class))) {
                            int intValue = idValue.getInt(0);
                            channelId = (String) (Object) new UInt(intValue);
                        } else if (idClass.equals(factory.getOrCreateKotlinClass(JsonList.class))) {
                            JsonList listValue = idValue.optList();
                            if (listValue == null) {
                                throw new NullPointerException("null cannot be cast to non-null type kotlin.String");
                            }
                            channelId = (String) (Object) listValue;
                        } else if (idClass.equals(factory.getOrCreateKotlinClass(JsonMap.class))) {
                            JsonMap mapValue = idValue.optMap();
                            if (mapValue == null) {
                                throw new NullPointerException("null cannot be cast to non-null type kotlin.String");
                            }
                            channelId = (String) (Object) mapValue;
                        } else {
                            if (!idClass.equals(factory.getOrCreateKotlinClass(JsonValue.class))) {
                                throw new JsonException("Invalid type 'String' for field 'channel_id'", 0);
                            }
                            channelId = (String) (Object) idValue;
                        }
                        // When the builder holds no Uri.Builder, the id is not appended and the
                        // location is built from the builder as it stands.
                        Uri.Builder handlers = (Uri.Builder) channelUrlBuilder.handlers;
                        if (handlers != null) {
                            handlers.appendPath(channelId);
                        }
                        // String.valueOf turns the build result into the location text, giving
                        // "null" rather than throwing if build returns null.
                        String location = String.valueOf(channelUrlBuilder.build());
                        channel = new Channel(channelId, location);
                    } else {
                        channel = null;
                    }
                    return channel;
                }
            // Returns the captured channel id only for status exactly 200. Any other status,
            // including other 2xx codes, gives null, and the body is never read. For example, 200
            // returns the id and 201 returns null.
            case 23:
                {
                    String channelId = (String) f$0;
                    Intrinsics.checkNotNullParameter("$channelId", channelId);
                    return status != 200 ? null : channelId;
                }
            // For a success status the body must be a JSON object, which becomes an IdentityResult
            // together with the client's clock. Any other status gives null.
            case 24:
                {
                    ContactApiClient client = (ContactApiClient) f$0;
                    Intrinsics.checkNotNullParameter("this$0", client);
                    ContactApiClient.IdentityResult result;
                    if (ExceptionsKt.inSuccessRange(status)) {
                        JsonMap json = JsonValue.parseString(body).requireMap();
                        Clock clock = client.clock;
                        result = new ContactApiClient.IdentityResult(json, clock);
                    } else {
                        result = null;
                    }
                    return result;
                }
            // Contact-channels response. The body must hold a channels list in which every element
            // is a JSON object, and each element becomes an Email or Sms channel according to its
            // type field. A non-success status gives null, while a success body with an empty
            // channels array gives an empty list.
            default:
                {
                    Intrinsics.checkNotNullParameter("this$0", (ContactChannelsApiClient) f$0);
                    ArrayList channels;
                    if (ExceptionsKt.inSuccessRange(status)) {
                        // "channels" must be present and must be a list. require and requireList
                        // enforce both, so a body without it fails the parse instead of giving an
                        // empty list.
                        JsonList channelsJson = JsonValue.parseString(body).requireMap().require("channels").requireList();
                        // The intermediate list is pre-sized from the number of entries, falling
                        // back to 10 when the size is not known.
                        int collectionSize = CollectionsKt__IterablesKt.collectionSizeOrDefault(channelsJson, 10);
                        ArrayList channelMaps = new ArrayList<>(collectionSize);
                        Iterator iterator = channelsJson.list.iterator();
                        while (iterator.hasNext()) {
                            // requireMap on each entry means a non-object entry fails the whole
                            // parse instead of being skipped.
                            channelMaps.add(((JsonValue) iterator.next()).requireMap());
                        }
                        channels = new ArrayList<>();
                        for (JsonMap channelJson : (ArrayList<JsonMap>) channelMaps) {
                            Intrinsics.checkNotNull(channelJson);
                            // Every entry needs a type. A missing one aborts the whole parse with
                            // JsonException rather than skipping that entry.
                            JsonValue typeValue = channelJson.get("type");
                            if (typeValue == null) {
                                throw new JsonException("Missing required field: 'type'", 0);
                            }
                            ReflectionFactory factory = Reflection.factory;
                            KClass typeClass = factory.getOrCreateKotlinClass(String.class);
                            String type;
                            if (typeClass.equals(factory.getOrCreateKotlinClass(String.class))) {
                                type = typeValue.getString$1();
                            } else if (typeClass.equals(factory.getOrCreateKotlinClass(boolean.class))) {
                                type = (String) (Object) Boolean.valueOf(typeValue.getBoolean(false));
                            } else if (typeClass.equals(factory.getOrCreateKotlinClass(long.class))) {
                                type = (String) (Object) Long.valueOf(typeValue.getLong(0L));
                            } else if (typeClass.equals(factory.getOrCreateKotlinClass(ULong.class))) {
                                long longValue = typeValue.getLong(0L);
                                type = (String) (Object) new ULong(longValue);
                            } else if (typeClass.equals(factory.getOrCreateKotlinClass(double.class))) {
                                type = (String) (Object) Double.valueOf(typeValue.getDouble(0.0));
                            } else if (typeClass.equals(factory.getOrCreateKotlinClass(float.class))) {
                                type = (String) (Object) Float.valueOf(typeValue.getFloat(0.0F));
                            } else if (typeClass.equals(factory.getOrCreateKotlinClass(Integer.class))) {
                                type = (String) (Object) Integer.valueOf(typeValue.getInt(0));
                            } else if (typeClass.equals(factory.getOrCreateKotlinClass(UInt.class))) {
                                int intValue = typeValue.getInt(0);
                                type = (String) (Object) new UInt(intValue);
                            } else if (typeClass.equals(factory.getOrCreateKotlinClass(JsonList.class))) {
                                JsonList listValue = typeValue.optList();
                                if (listValue == null) {
                                    throw new NullPointerException("null cannot be cast to non-null type kotlin.String");
                                }
                                type = (String) (Object) listValue;
                            } else if (typeClass.equals(factory.getOrCreateKotlinClass(JsonMap.class))) {
                                JsonMap mapValue = typeValue.optMap();
                                if (mapValue == null) {
                                    throw new NullPointerException("null cannot be cast to non-null type kotlin.String");
                                }
                                type = (String) (Object) mapValue;
                            } else {
                                if (!typeClass.equals(factory.getOrCreateKotlinClass(JsonValue.class))) {
                                    throw new JsonException("Invalid type 'String' for field 'type'", 0);
                                }
                                type = (String) (Object) typeValue;
                            }
                            ContactChannel channel;
                            // Email entries need channel_id and email_address. Each missing key
                            // raises its own "Missing required field" JsonException, which aborts
                            // the list.
                            if (type.equals("email")) {
                                JsonValue idValue = channelJson.get("channel_id");
                                if (idValue == null) {
                                    throw new JsonException("Missing required field: 'channel_id'", 0);
                                }
                                KClass idClass = factory.getOrCreateKotlinClass(String.class);
                                String channelId;
                                if (idClass.equals(factory.getOrCreateKotlinClass(String.class))) {
                                    channelId = idValue.getString$1();
                                } else if (idClass.equals(factory.getOrCreateKotlinClass(boolean.class))) {
                                    channelId = (String) (Object) Boolean.valueOf(idValue.getBoolean(false));
                                } else if (idClass.equals(factory.getOrCreateKotlinClass(long.class))) {
                                    channelId = (String) (Object) Long.valueOf(idValue.getLong(0L));
                                } else if (idClass.equals(factory.getOrCreateKotlinClass(ULong.class))) {
                                    long longValue = idValue.getLong(0L);
                                    channelId = (String) (Object) new ULong(longValue);
                                } else if (idClass.equals(factory.getOrCreateKotlinClass(double.class))) {
                                    channelId = (String) (Object) Double.valueOf(idValue.getDouble(0.0));
                                } else if (idClass.equals(factory.getOrCreateKotlinClass(float.class))) {
                                    channelId = (String) (Object) Float.valueOf(idValue.getFloat(0.0F));
                                } else if (idClass.equals(factory.getOrCreateKotlinClass(Integer.class))) {
                                    channelId = (String) (Object) Integer.valueOf(idValue.getInt(0));
                                } else if (idClass.equals(factory.getOrCreateKotlinClass(UInt.class))) {
                                    int intValue = idValue.getInt(0);
                                    channelId = (String) (Object) new UInt(intValue);
                                } else if (idClass.equals(factory.getOrCreateKotlinClass(JsonList.class))) {
                                    JsonList listValue = idValue.optList();
                                    if (listValue == null) {
                                        throw new NullPointerException("null cannot be cast to non-null type kotlin.String");
                                    }
                                    channelId = (String) (Object) listValue;
                                } else if (idClass.equals(factory.getOrCreateKotlinClass(JsonMap.class))) {
                                    JsonMap mapValue = idValue.optMap();
                                    if (mapValue == null) {
                                        throw new NullPointerException("null cannot be cast to non-null type kotlin.String");
                                    }
                                    channelId = (String) (Object) mapValue;
                                } else {
                                    if (!idClass.equals(factory.getOrCreateKotlinClass(JsonValue.class))) {
                                        throw new JsonException("Invalid type 'String' for field 'channel_id'", 0);
                                    }
                                    channelId = (String) (Object) idValue;
                                }
                                JsonValue addressValue = channelJson.get("email_address");
                                if (addressValue == null) {
                                    throw new JsonException("Missing required field: 'email_address'", 0);
                                }
                                KClass addressClass = factory.getOrCreateKotlinClass(String.class);
                                String address;
                                if (addressClass.equals(factory.getOrCreateKotlinClass(String.class))) {
                                    address = addressValue.getString$1();
                                } else if (addressClass.equals(factory.getOrCreateKotlinClass(boolean.class))) {
                                    address = (String) (Object) Boolean.valueOf(addressValue.getBoolean(false));
                                } else if (addressClass.equals(factory.getOrCreateKotlinClass(long.class))) {
                                    address = (String) (Object) Long.valueOf(addressValue.getLong(0L));
                                } else if (addressClass.equals(factory.getOrCreateKotlinClass(ULong.class))) {
                                    long longValue = addressValue.getLong(0L);
                                    address = (String) (Object) new ULong(longValue);
                                } else if (addressClass.equals(factory.getOrCreateKotlinClass(double.class))) {
                                    address = (String) (Object) Double.valueOf(addressValue.getDouble(0.0));
                                } else if (addressClass.equals(factory.getOrCreateKotlinClass(float.class))) {
                                    address = (String) (Object) Float.valueOf(addressValue.getFloat(0.0F));
                                } else if (addressClass.equals(factory.getOrCreateKotlinClass(Integer.class))) {
                                    address = (String) (Object) Integer.valueOf(addressValue.getInt(0));
                                } else if (addressClass.equals(factory.getOrCreateKotlinClass(UInt.class))) {
                                    int intValue = addressValue.getInt(0);
                                    address = (String) (Object) new UInt(intValue);
                                } else if (addressClass.equals(factory.getOrCreateKotlinClass(JsonList.class))) {
                                    JsonList listValue = addressValue.optList();
                                    if (listValue == null) {
                                        throw new NullPointerException("null cannot be cast to non-null type kotlin.String");
                                    }
                                    address = (String) (Object) listValue;
                                } else if (addressClass.equals(factory.getOrCreateKotlinClass(JsonMap.class))) {
                                    JsonMap mapValue = addressValue.optMap();
                                    if (mapValue == null) {
                                        throw new NullPointerException("null cannot be cast to non-null type kotlin.String");
                                    }
                                    address = (String) (Object) mapValue;
                                } else {
                                    if (!addressClass.equals(factory.getOrCreateKotlinClass(JsonValue.class))) {
                                        throw new JsonException("Invalid type 'String' for field 'email_address'", 0);
                                    }
                                    address = (String) (Object) addressValue;
                                }
                                // The four opt timestamps are read as ISO dates and converted to
                                // milliseconds by Platform.isoDateAsMilliseconds. They are kept as
                                // nullable Long values.
                                Long commercialOptedIn = Platform.isoDateAsMilliseconds(channelJson, "commercial_opted_in");
                                Long commercialOptedOut = Platform.isoDateAsMilliseconds(channelJson, "commercial_opted_out");
                                Long transactionalOptedIn = Platform.isoDateAsMilliseconds(channelJson, "transactional_opted_in");
                                Long transactionalOptedOut = Platform.isoDateAsMilliseconds(channelJson, "transactional_opted_out");
                                // Argument order matters here. The constructor takes the
                                // transactional opt-in and opt-out before the commercial pair, the
                                // reverse of the order in which they are read above.
                                ContactChannel.Email.RegistrationInfo.Registered registered = new ContactChannel.Email.RegistrationInfo.Registered(channelId,
                                        address, transactionalOptedIn, transactionalOptedOut, commercialOptedIn, commercialOptedOut);
                                channel = new ContactChannel.Email(registered);
                            } else if (type.equals("sms")) {
                                JsonValue idValue = channelJson.get("channel_id");
                                if (idValue == null) {
                                    throw new JsonException("Missing required field: 'channel_id'", 0);
                                }
                                KClass idClass = factory.getOrCreateKotlinClass(String.class);
                                String channelId;
                                if (idClass.equals(factory.getOrCreateKotlinClass(String.class))) {
                                    channelId = idValue.getString$1();
                                } else if (idClass.equals(factory.getOrCreateKotlinClass(boolean.class))) {
                                    channelId = (String) (Object) Boolean.valueOf(idValue.getBoolean(false));
                                } else if (idClass.equals(factory.getOrCreateKotlinClass(long.class))) {
                                    channelId = (String) (Object) Long.valueOf(idValue.getLong(0L));
                                } else if (idClass.equals(factory.getOrCreateKotlinClass(ULong.class))) {
                                    long longValue = idValue.getLong(0L);
                                    channelId = (String) (Object) new ULong(longValue);
                                } else if (idClass.equals(factory.getOrCreateKotlinClass(double.class))) {
                                    channelId = (String) (Object) Double.valueOf(idValue.getDouble(0.0));
                                } else if (idClass.equals(factory.getOrCreateKotlinClass(float.class))) {
                                    channelId = (String) (Object) Float.valueOf(idValue.getFloat(0.0F));
                                } else if (idClass.equals(factory.getOrCreateKotlinClass(Integer.class))) {
                                    channelId = (String) (Object) Integer.valueOf(idValue.getInt(0));
                                } else if (idClass.equals(factory.getOrCreateKotlinClass(UInt.class))) {
                                    int intValue = idValue.getInt(0);
                                    channelId = (String) (Object) new UInt(intValue);
                                } else if (idClass.equals(factory.getOrCreateKotlinClass(JsonList.class))) {
                                    JsonList listValue = idValue.optList();
                                    if (listValue == null) {
                                        throw new NullPointerException("null cannot be cast to non-null type kotlin.String");
                                    }
                                    channelId = (String) (Object) listValue;
                                } else if (idClass.equals(factory.getOrCreateKotlinClass(JsonMap.class))) {
                                    JsonMap mapValue = idValue.optMap();
                                    if (mapValue == null) {
                                        throw new NullPointerException("null cannot be cast to non-null type kotlin.String");
                                    }
                                    channelId = (String) (Object) mapValue;
                                } else {
                                    if (!idClass.equals(factory.getOrCreateKotlinClass(JsonValue.class))) {
                                        throw new JsonException("Invalid type 'String' for field 'channel_id'", 0);
                                    }
                                    channelId = (String) (Object) idValue;
                                }
                                JsonValue msisdnValue = channelJson.get("msisdn");
                                if (msisdnValue == null) {
                                    throw new JsonException("Missing required field: 'msisdn'", 0);
                                }
                                KClass msisdnClass = factory.getOrCreateKotlinClass(String.class);
                                String msisdn;
                                if (msisdnClass.equals(factory.getOrCreateKotlinClass(String.class))) {
                                    msisdn = msisdnValue.getString$1();
                                } else if (msisdnClass.equals(factory.getOrCreateKotlinClass(boolean.class))) {
                                    msisdn = (String) (Object) Boolean.valueOf(msisdnValue.getBoolean(false));
                                } else if (msisdnClass.equals(factory.getOrCreateKotlinClass(long.class))) {
                                    msisdn = (String) (Object) Long.valueOf(msisdnValue.getLong(0L));
                                } else if (msisdnClass.equals(factory.getOrCreateKotlinClass(ULong.class))) {
                                    long longValue = msisdnValue.getLong(0L);
                                    msisdn = (String) (Object) new ULong(longValue);
                                } else if (msisdnClass.equals(factory.getOrCreateKotlinClass(double.class))) {
                                    msisdn = (String) (Object) Double.valueOf(msisdnValue.getDouble(0.0));
                                } else if (msisdnClass.equals(factory.getOrCreateKotlinClass(float.class))) {
                                    msisdn = (String) (Object) Float.valueOf(msisdnValue.getFloat(0.0F));
                                } else if (msisdnClass.equals(factory.getOrCreateKotlinClass(Integer.class))) {
                                    msisdn = (String) (Object) Integer.valueOf(msisdnValue.getInt(0));
                                } else if (msisdnClass.equals(factory.getOrCreateKotlinClass(UInt.class))) {
                                    int intValue = msisdnValue.getInt(0);
                                    msisdn = (String) (Object) new UInt(intValue);
                                } else if (msisdnClass.equals(factory.getOrCreateKotlinClass(JsonList.class))) {
                                    JsonList listValue = msisdnValue.optList();
                                    if (listValue == null) {
                                        throw new NullPointerException("null cannot be cast to non-null type kotlin.String");
                                    }
                                    msisdn = (String) (Object) listValue;
                                } else if (msisdnClass.equals(factory.getOrCreateKotlinClass(JsonMap.class))) {
                                    JsonMap mapValue = msisdnValue.optMap();
                                    if (mapValue == null) {
                                        throw new NullPointerException("null cannot be cast to non-null type kotlin.String");
                                    }
                                    msisdn = (String) (Object) mapValue;
                                } else {
                                    if (!msisdnClass.equals(factory.getOrCreateKotlinClass(JsonValue.class))) {
                                        throw new JsonException("Invalid type 'String' for field 'msisdn'", 0);
                                    }
                                    msisdn = (String) (Object) msisdnValue;
                                }
                                JsonValue optInValue = channelJson.get("opt_in");
                                if (optInValue == null) {
                                    throw new JsonException("Missing required field: 'opt_in'", 0);
                                }
                                // opt_in is requested as Boolean rather than String, and its
                                // "Invalid type" message names Boolean accordingly.
                                KClass optInClass = factory.getOrCreateKotlinClass(Boolean.class);
                                Boolean optIn;
                                if (optInClass.equals(factory.getOrCreateKotlinClass(String.class))) {
                                    optIn = (Boolean) (Object) optInValue.getString$1();
                                } else if (optInClass.equals(factory.getOrCreateKotlinClass(boolean.class))) {
                                    optIn = optInValue.getBoolean(false);
                                } else if (optInClass.equals(factory.getOrCreateKotlinClass(long.class))) {
                                    optIn = (Boolean) (Object) Long.valueOf(optInValue.getLong(0L));
                                } else if (optInClass.equals(factory.getOrCreateKotlinClass(ULong.class))) {
                                    long longValue = optInValue.getLong(0L);
                                    optIn = (Boolean) (Object) new ULong(longValue);
                                } else if (optInClass.equals(factory.getOrCreateKotlinClass(double.class))) {
                                    optIn = (Boolean) (Object) Double.valueOf(optInValue.getDouble(0.0));
                                } else if (optInClass.equals(factory.getOrCreateKotlinClass(float.class))) {
                                    optIn = (Boolean) (Object) Float.valueOf(optInValue.getFloat(0.0F));
                                } else if (optInClass.equals(factory.getOrCreateKotlinClass(Integer.class))) {
                                    optIn = (Boolean) (Object) Integer.valueOf(optInValue.getInt(0));
                                } else if (optInClass.equals(factory.getOrCreateKotlinClass(UInt.class))) {
                                    int intValue = optInValue.getInt(0);
                                    optIn = (Boolean) (Object) new UInt(intValue);
                                } else if (optInClass.equals(factory.getOrCreateKotlinClass(JsonList.class))) {
                                    JsonList listValue = optInValue.optList();
                                    if (listValue == null) {
                                        throw new NullPointerException("null cannot be cast to non-null type kotlin.Boolean");
                                    }
                                    optIn = (Boolean) (Object) listValue;
                                } else if (optInClass.equals(factory.getOrCreateKotlinClass(JsonMap.class))) {
                                    JsonMap mapValue = optInValue.optMap();
                                    if (mapValue == null) {
                                        throw new NullPointerException("null cannot be cast to non-null type kotlin.Boolean");
                                    }
                                    optIn = (Boolean) (Object) mapValue;
                                } else {
                                    if (!optInClass.equals(factory.getOrCreateKotlinClass(JsonValue.class))) {
                                        throw new JsonException("Invalid type 'Boolean' for field 'opt_in'", 0);
                                    }
                                    optIn = (Boolean) (Object) optInValue;
                                }
                                // optIn is unboxed here, so the Sms registration receives a
                                // primitive true or false.
                                boolean optedIn = optIn;
                                JsonValue senderValue = channelJson.get("sender");
                                if (senderValue == null) {
                                    throw new JsonException("Missing required field: 'sender'", 0);
                                }
                                KClass senderClass = factory.getOrCreateKotlinClass(String.class);
                                String sender;
                                if (senderClass.equals(factory.getOrCreateKotlinClass(String.class))) {
                                    sender = senderValue.getString$1();
                                } else if (senderClass.equals(factory.getOrCreateKotlinClass(boolean.class))) {
                                    sender = (String) (Object) Boolean.valueOf(senderValue.getBoolean(false));
                                } else if (senderClass.equals(factory.getOrCreateKotlinClass(long.class))) {
                                    sender = (String) (Object) Long.valueOf(senderValue.getLong(0L));
                                } else if (senderClass.equals(factory.getOrCreateKotlinClass(ULong.class))) {
                                    long longValue = senderValue.getLong(0L);
                                    sender = (String) (Object) new ULong(longValue);
                                } else if (senderClass.equals(factory.getOrCreateKotlinClass(double.class))) {
                                    sender = (String) (Object) Double.valueOf(senderValue.getDouble(0.0));
                                } else if (senderClass.equals(factory.getOrCreateKotlinClass(float.class))) {
                                    sender = (String) (Object) Float.valueOf(senderValue.getFloat(0.0F));
                                } else if (senderClass.equals(factory.getOrCreateKotlinClass(Integer.class))) {
                                    sender = (String) (Object) Integer.valueOf(senderValue.getInt(0));
                                } else if (senderClass.equals(factory.getOrCreateKotlinClass(UInt.class))) {
                                    int intValue = senderValue.getInt(0);
                                    sender = (String) (Object) new UInt(intValue);
                                } else if (senderClass.equals(factory.getOrCreateKotlinClass(JsonList.class))) {
                                    JsonList listValue = senderValue.optList();
                                    if (listValue == null) {
                                        throw new NullPointerException("null cannot be cast to non-null type kotlin.String");
                                    }
                                    sender = (String) (Object) listValue;
                                } else if (senderClass.equals(factory.getOrCreateKotlinClass(JsonMap.class))) {
                                    JsonMap mapValue = senderValue.optMap();
                                    if (mapValue == null) {
                                        throw new NullPointerException("null cannot be cast to non-null type kotlin.String");
                                    }
                                    sender = (String) (Object) mapValue;
                                } else {
                                    if (!senderClass.equals(factory.getOrCreateKotlinClass(JsonValue.class))) {
                                        throw new JsonException("Invalid type 'String' for field 'sender'", 0);
                                    }
                                    sender = (String) (Object) senderValue;
                                }
                                ContactChannel.Sms.RegistrationInfo.Registered registered = new ContactChannel.Sms.RegistrationInfo.Registered(channelId,
                                        msisdn, optedIn, sender);
                                channel = new ContactChannel.Sms(registered);
                            } else {
                                // Any type other than email or sms is logged as a warning and left
                                // out. For example, entries typed email, sms and push yield a
                                // two-element list.
                                UALog.w("Unrecognized contact channel type ".concat(type));
                                channel = null;
                            }
                            if (channel != null) {
                                // Null channels from unrecognized types are dropped here, so the
                                // list holds only parsed Email and Sms entries.
                                channels.add(channel);
                            }
                        }
                    } else {
                        // Null here, against an empty list for a success body with no channels,
                        // keeps a failed request and an empty result distinguishable.
                        channels = null;
                    }
                    return channels;
                }
        }
    }

    /**
     * Accessibility action that behaves like a selection tap. The item view's selectionListener,
     * if set, receives onClick, and the action returns true even when no listener is set.
     */
    @Override
    public boolean perform(View view) {
        MessageItemView itemView = (MessageItemView) f$0;
        View.OnClickListener selectionListener = itemView.selectionListener;
        if (selectionListener != null) {
            // The item view itself is passed as the clicked view, not the view argument the action
            // was performed on.
            selectionListener.onClick(itemView);
        }
        return true;
    }

    /**
     * Compose Easing backed by the captured Android interpolator, with the fraction passed
     * straight to getInterpolation. For example, a linear interpolator maps 0.25 to 0.25.
     */
    @Override
    public float transform(float fraction) {
        return ((BaseInterpolator) f$0).getInterpolation(fraction);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as it is. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(x), and
        // no value is ever returned.
        throw (T) thrown;
    }
}
