/*
 * Receives binder transactions for a street view panorama callback: code 1 reads a delegate
 * binder, and any other code is reported as unhandled.
 */
package com.google.android.gms.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.internal.zzbx;

public final class zzax extends zzb {
    // Transaction 1 receives a street view panorama delegate binder.
    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2) {
        // Returning false lets the caller handle codes other than 1.
        if (i != 1) {
            return false;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        zzbx delegate = null;
        // A null binder leaves delegate null; a local object that implements the interface is used
        // directly; otherwise the binder is wrapped in a zzbx proxy.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
            delegate = queryLocalInterface instanceof zzbx ? (zzbx) queryLocalInterface : new zzbx(readStrongBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate", 2);
        }
        zzc.zzc(parcel);
        com.google.android.gms.common.internal.zzah.checkNotNull("delegate", delegate);
        throw null;
    }

    public zzax(String s, int i) {
        super(s, i);
    }
}
