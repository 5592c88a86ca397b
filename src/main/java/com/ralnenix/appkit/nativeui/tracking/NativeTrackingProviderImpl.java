/*
 * Selects the tracking implementation for the configured tenant. Each call to getNativeTracking
 * reads the current config value held by the provider and picks an implementation from its tenant,
 * so a later tenant change takes effect on the next call.
 */
package com.ralnenix.appkit.nativeui.tracking;

import coil3.network.HttpException;

import com.ralnenix.appkit.nativeui.config.OGNativeConfig;
import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider;
import com.ralnenix.appkit.nativeui.tracking.lascana.LascanaNativeTracking;

import okhttp3.Dns$Companion$DnsSystem;

public final class NativeTrackingProviderImpl {

    public final OGNativeConfigProvider configProvider;
    public final LascanaNativeTracking lascanaNativeTracking;

    public NativeTrackingProviderImpl(
            OGNativeConfigProvider configProvider,
            LascanaNativeTracking lascanaNativeTracking
    ) {
        this.configProvider = configProvider;
        this.lascanaNativeTracking = lascanaNativeTracking;
    }

    public final NativeTracking getNativeTracking() {
        // LASCANA returns the single injected instance, while NONE builds a new
        // Dns$Companion$DnsSystem on every call; any other tenant throws HttpException with 0.
        switch (((OGNativeConfig) configProvider.configState.$$delegate_0.getValue()).tenant) {
            case LASCANA -> {
                return lascanaNativeTracking;
            }
            case NONE -> {
                return new Dns$Companion$DnsSystem();
            }
            default -> throw new HttpException(0);
        }
    }
}
