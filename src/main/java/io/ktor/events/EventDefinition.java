/*
 * Groups small helpers under one class. classId selects which flag value zza() returns. get()
 * supplies the RemoteConfigManager singleton. A static method sets a view's rounded-corner
 * clipping from a radius given in dp.
 */
package io.ktor.events;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import com.google.android.gms.internal.measurement.zzng;
import com.google.android.gms.internal.measurement.zzni;
import com.google.android.gms.internal.measurement.zznl;
import com.google.android.gms.internal.measurement.zznn;
import com.google.android.gms.internal.measurement.zzow;
import com.google.android.gms.internal.measurement.zzoy;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.urbanairship.iam.view.ClippableViewDelegate$setClipPathBorderRadius$1;

import javax.inject.Provider;

import kotlin.UnsignedKt;
import kotlin.reflect.jvm.internal.impl.protobuf.Internal$EnumLiteMap;

import okhttp3.Dispatcher;

public final class EventDefinition implements zzfx, Provider, Internal$EnumLiteMap {
    public final int classId;

    public EventDefinition(int classId) {
        this.classId = classId;
    }

    /**
     * The dispatcher is not stored. The only effect is setting classId to 6.
     */
    public EventDefinition(Dispatcher dispatcher) {
        this.classId = 6;
    }

    public static void setClipPathBorderRadius(ViewGroup viewGroup, float radius) {
        // Converts dp to pixels with the display density. For example, 8dp at a density of 2.0
        // gives 16px.
        float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, viewGroup.getResources().getDisplayMetrics());
        // A zero radius turns clipping off and restores the plain bounds outline rather than
        // clipping to square corners.
        if (applyDimension == 0.0f) {
            viewGroup.setClipToOutline(false);
            viewGroup.setOutlineProvider(ViewOutlineProvider.BOUNDS);
            return;
        }
        viewGroup.setClipToOutline(true);
        viewGroup.setOutlineProvider(new ClippableViewDelegate$setClipPathBorderRadius$1(applyDimension, 0));
    }

    @Override // javax.inject.Provider
    public final Object get() {
        RemoteConfigManager instance = RemoteConfigManager.getInstance();
        // Fails fast if the singleton is null instead of handing null to the injector.
        UnsignedKt.checkNotNull(instance);
        return instance;
    }

    @Override // com.google.android.gms.measurement.internal.zzfx
    public final Object zza() {
        // classId 1 returns a long flag narrowed to int, classId 2 returns a String flag, and any
        // other value returns a Boolean flag. Each branch first calls get() on a static holder
        // before reading the flag.
        int i = this.classId;
        if (i == 1) {
            zznl.zza.get();
            // The narrowing cast keeps only the low 32 bits, so a flag above Integer.MAX_VALUE
            // comes out wrong.
            return Integer.valueOf((int) ((Long) zznn.zza.zza()).longValue());
        }
        if (i != 2) {
            zzow.zza.get();
            return (Boolean) zzoy.zzb.zza();
        }
        zzng.zza.get();
        return (String) zzni.zzae.zza();
    }
}
