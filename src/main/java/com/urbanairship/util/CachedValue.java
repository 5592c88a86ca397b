/*
 * Holds one of four unrelated roles, chosen by classId, that reuse the same untyped fields. Role 0
 * caches a value until a Clock time is reached. Role 1 carries an event's name, origin, params
 * Bundle and timestamp to and from zzbf. Role 2 wraps an OkHttp Callback and records network
 * metrics before passing each result on. Role 3 is an active timer that adds up time across start
 * and stop calls. Each method casts the fields for one role only, so calling it on an instance of
 * another role fails with a ClassCastException or NullPointerException.
 */
package com.urbanairship.util;

import android.os.Bundle;

import app.AppModule$$ExternalSyntheticOutline2;

import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Timer;
import com.urbanairship.app.GlobalActivityMonitor;
import com.urbanairship.automation.utils.ActiveTimerInterface;
import com.urbanairship.messagecenter.Inbox$1;

import java.io.IOException;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowImpl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

/**
 * The meaning of each field depends on classId: lock is a monitor, an event name, a wrapped
 * Callback or an "is active" flow; clock is a Clock, a Bundle, a Timer or a start-time flow;
 * expiration is a deadline, a timestamp, a start time in microseconds or accumulated milliseconds.
 */
public final class CachedValue implements okhttp3.Callback, ActiveTimerInterface {
    public final int classId;
    public Object clock;
    public long expiration;
    public Object lock;
    public Object value;

    public CachedValue() {
        this.classId = 1;
    }

    /**
     * The "is active" flow starts false and the start-time flow starts null. The foreground flow
     * is seeded from the monitor's current state, and this instance is passed to a listener
     * registered on the monitor.
     */
    public CachedValue(GlobalActivityMonitor globalActivityMonitor) {
        this.classId = 3;
        this.lock = FlowKt.MutableStateFlow(Boolean.FALSE);
        this.value = FlowKt.MutableStateFlow(Boolean.valueOf(globalActivityMonitor.isAppForegrounded));
        this.clock = FlowKt.MutableStateFlow(null);
        globalActivityMonitor.addApplicationListener(new Inbox$1(3, this));
    }

    public CachedValue(Clock clock) {
        this.classId = 0;
        this.lock = new Object();
        this.clock = clock;
    }

    /**
     * startTimeMicros is kept in expiration and given to the metric builder when the call
     * completes.
     */
    public CachedValue(Callback callback, TransportManager transportManager, Timer timer, long startTimeMicros) {
        this.classId = 2;
        this.lock = callback;
        this.value = new NetworkRequestMetricBuilder(transportManager);
        this.expiration = startTimeMicros;
        this.clock = timer;
    }

    /**
     * params is read once through event.zzb.zzb(), so later changes to the event do not reach this
     * instance.
     */
    public static CachedValue fromEvent(zzbf event) {
        String name = event.zza;
        Bundle params = event.zzb.zzb();
        CachedValue cachedValue = new CachedValue();
        cachedValue.lock = name;
        cachedValue.value = event.zzc;
        cachedValue.clock = params;
        cachedValue.expiration = event.zzd;
        return cachedValue;
    }

    /**
     * Returns the value only while the clock is strictly before expiration. With expiration 1000,
     * a time of 999 returns the value and a time of 1000 returns null.
     */
    public Object get() {
        synchronized (this.lock) {
            if (((Clock) this.clock).currentTimeMillis() < this.expiration) {
                return this.value;
            }
        }
        return null;
    }

    @Override
    public long getTime() {
        // Adds the running interval to the stored total. With 500 stored, a start at 10000 and a
        // current time of 10300, the result is 800. With no start time the result is just the
        // stored total.
        long accumulated = this.expiration;
        Long startedAt = (Long) ((StateFlowImpl) this.clock).getValue();
        return (startedAt != null ? System.currentTimeMillis() - startedAt.longValue() : 0L) + accumulated;
    }

    @Override
    public String toString() {
        String valueOf;
        // Only the event role (classId 1) has fields worth printing. Other roles use Object's
        // default.
        if (this.classId != 1) {
            return super.toString();
        }
        valueOf = String.valueOf((Bundle) this.clock);
        return "origin=" + ((String) this.value) + ",name=" + ((String) this.lock) + ",params=" + valueOf;
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException e) {
        // URL and method are copied only when present, so a partial request still reports a
        // metric.
        Request request = ((RealCall) call).originalRequest;
        NetworkRequestMetricBuilder networkRequestMetricBuilder = (NetworkRequestMetricBuilder) this.value;
        if (request != null) {
            HttpUrl httpUrl = request.url;
            if (httpUrl != null) {
                networkRequestMetricBuilder.setUrl(httpUrl.url().toString());
            }
            String method = request.method;
            if (method != null) {
                networkRequestMetricBuilder.setHttpMethod(method);
            }
        }
        networkRequestMetricBuilder.setRequestStartTimeMicros(this.expiration);
        // The metric is handled before the wrapped callback runs, so the caller's failure handling
        // cannot skip it.
        AppModule$$ExternalSyntheticOutline2.m((Timer) this.clock, networkRequestMetricBuilder, networkRequestMetricBuilder);
        ((Callback) this.lock).onFailure(call, e);
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) throws IOException {
        // Sends the metric with the start time and the Timer's elapsed microseconds, then passes
        // the response on to the wrapped callback.
        FirebasePerfOkHttpClient.sendNetworkMetric(response, (NetworkRequestMetricBuilder) this.value, this.expiration, ((Timer) this.clock).getDurationMicros());
        ((Callback) this.lock).onResponse(call, response);
    }

    public zzbf toEvent() {
        // Copies the Bundle so the new event does not share a params map with this instance.
        zzbe params = new zzbe(new Bundle((Bundle) this.clock));
        String origin = (String) this.value;
        return new zzbf((String) this.lock, params, origin, this.expiration);
    }

    public final void set(long expiration, Object value) {
        // Holding the lock makes value and expiration change together, so get() never pairs a new
        // value with an old deadline.
        synchronized (this.lock) {
            this.value = value;
            this.expiration = expiration;
        }
    }

    @Override
    public void start() {
        Object value;
        StateFlowImpl isActive = (StateFlowImpl) this.lock;
        // A second start while already active does nothing, which keeps the first start time.
        if (!((Boolean) isActive.getValue()).booleanValue()) {
            // The start time is recorded only while the app is foregrounded. In the background the
            // timer is marked active without a start time, so no time builds up until one is set.
            if (((Boolean) ((StateFlowImpl) this.value).getValue()).booleanValue()) {
                StateFlowImpl startTime = (StateFlowImpl) this.clock;
                // The compare-and-set loop repeats until the update wins against writes from other
                // threads.
                do {
                    value = startTime.getValue();
                } while (!startTime.compareAndSet(value, Long.valueOf(System.currentTimeMillis())));
            }
            do {
                value = isActive.getValue();
            } while (!isActive.compareAndSet(value, Boolean.TRUE));
        }
    }

    @Override
    public void stop() {
        Object value;
        Object active;
        StateFlowImpl isActive = (StateFlowImpl) this.lock;
        // Stopping an inactive timer does nothing, so the same interval is never added twice.
        if (((Boolean) isActive.getValue()).booleanValue()) {
            long accumulated = this.expiration;
            StateFlowImpl startTime = (StateFlowImpl) this.clock;
            Long startedAt = (Long) startTime.getValue();
            // Adds the finished interval to the total before the start time is cleared. The
            // reverse order would lose the interval.
            this.expiration = accumulated + (startedAt != null ? System.currentTimeMillis() - startedAt.longValue() : 0L);
            do {
                value = startTime.getValue();
            } while (!startTime.compareAndSet(value, null));
            do {
                active = isActive.getValue();
            } while (!isActive.compareAndSet(active, Boolean.FALSE));
        }
    }
}
