/*
 * Connects a SupportMapFragment's lifecycle to a remote map delegate. Each callback gets a fresh
 * Parcel from the delegate, writes its arguments and sends it with a fixed code: 2 inflate, 3
 * create, 4 create view, 5 resume, 6 pause, 7 destroy view, 8 destroy, 9 low memory, 10 save
 * state, 12 getMapAsync, 15 start, 16 stop. A caller's Bundle is passed through UtilsKt.zzb into a
 * new Bundle before the call and back again after it. Only onCreateView and onSaveInstanceState
 * read a reply, and every RemoteException is rethrown wrapped in HttpException.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import coil3.network.HttpException;
import coil3.util.UtilsKt;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.internal.zzk;
import com.google.maps.android.compose.GoogleMapKt$newComposition$$inlined$awaitMap$1;

/**
 * Forwards the fragment's lifecycle callbacks to the remote map fragment delegate,
 * each as a binder transaction with its own code.
 */
public final class zzav implements LifecycleDelegate {
    /**
     * Receives every transaction; the constructor stores it without a null check.
     */
    public final zzk zzb;
    /**
     * Fragment whose arguments supply MapOptions in onCreate.
     */
    public final SupportMapFragment zza;

    public zzav(SupportMapFragment fragment, zzk delegate) {
        this.zzb = delegate;
        // A null fragment fails here, before either field is relied on.
        com.google.android.gms.common.internal.zzah.checkNotNull(fragment);
        this.zza = fragment;
    }

    public final void getMapAsync(GoogleMapKt$newComposition$$inlined$awaitMap$1 listener) {
        try {
            zaa service = this.zzb;
            // The listener is not called here; it is sent in the parcel as a callback object with
            // code 12.
            zzag callback = new zzag(listener, 1);
            Parcel data = service.zza_4();
            zzc.zze(data, callback);
            service.zzc(data, 12);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            UtilsKt.zzb(bundle, bundle2);
            Bundle arguments = this.zza.getArguments();
            // MapOptions is added only when the fragment has arguments that contain it; otherwise
            // only the saved state is sent.
            if (arguments != null && arguments.containsKey("MapOptions")) {
                UtilsKt.zzc(bundle2, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            zaa service = this.zzb;
            Parcel data = service.zza_4();
            zzc.zzd(data, bundle2);
            service.zzc(data, 3);
            UtilsKt.zzb(bundle2, bundle);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        IObjectWrapper asInterface;
        try {
            Bundle bundle2 = new Bundle();
            UtilsKt.zzb(bundle, bundle2);
            // Thread policy checks are relaxed only for the view-creating call, and the finally
            // block restores the old policy even if the call throws.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                zaa service = this.zzb;
                // The inflater and parent are wrapped so they can cross the binder as object
                // references.
                ObjectWrapper objectWrapper = new ObjectWrapper(layoutInflater);
                ObjectWrapper objectWrapper2 = new ObjectWrapper(viewGroup);
                Parcel data = service.zza_4();
                zzc.zze(data, objectWrapper);
                zzc.zze(data, objectWrapper2);
                zzc.zzd(data, bundle2);
                // Unlike the other callbacks, this call returns a reply whose binder wraps the
                // created view.
                Parcel reply = service.zzJ(data, 4);
                asInterface = ObjectWrapper.asInterface(reply.readStrongBinder());
                reply.recycle();
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            UtilsKt.zzb(bundle2, bundle);
            // The cast assumes the object unwrapped from the reply is a View.
            return (View) ObjectWrapper.unwrap(asInterface);
        } catch (RemoteException e2) {
            throw new HttpException(e2);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            zaa service = this.zzb;
            service.zzc(service.zza_4(), 8);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            zaa service = this.zzb;
            service.zzc(service.zza_4(), 7);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle bundle, Bundle bundle2) {
        // MapOptions is read before the try, so a null bundle throws NullPointerException here and
        // is not wrapped in HttpException.
        GoogleMapOptions parcelable = bundle.getParcelable("MapOptions");
        try {
            Bundle bundle3 = new Bundle();
            UtilsKt.zzb(bundle2, bundle3);
            zaa service = this.zzb;
            ObjectWrapper objectWrapper = new ObjectWrapper(activity);
            Parcel data = service.zza_4();
            zzc.zze(data, objectWrapper);
            zzc.zzd(data, parcelable);
            zzc.zzd(data, bundle3);
            service.zzc(data, 2);
            UtilsKt.zzb(bundle3, bundle2);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            zaa service = this.zzb;
            service.zzc(service.zza_4(), 9);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            zaa service = this.zzb;
            service.zzc(service.zza_4(), 6);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            zaa service = this.zzb;
            service.zzc(service.zza_4(), 5);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            UtilsKt.zzb(bundle, bundle2);
            zaa service = this.zzb;
            Parcel data = service.zza_4();
            zzc.zzd(data, bundle2);
            Parcel reply = service.zzJ(data, 10);
            // The reply starts with an int flag: nonzero means a Bundle follows and is read into
            // bundle2, while zero leaves bundle2 as it was sent.
            if (reply.readInt() != 0) {
                bundle2.readFromParcel(reply);
            }
            reply.recycle();
            UtilsKt.zzb(bundle2, bundle);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            zaa service = this.zzb;
            service.zzc(service.zza_4(), 15);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            zaa service = this.zzb;
            // Stop, like start, resume and pause, sends an empty parcel, so only the code tells
            // the delegate which callback fired.
            service.zzc(service.zza_4(), 16);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }
}
