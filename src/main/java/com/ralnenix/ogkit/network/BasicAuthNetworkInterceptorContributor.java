package com.ralnenix.ogkit.network;

import com.ralnenix.blossom.storefinder.data.StoreApiInterceptor$$ExternalSyntheticLambda0;

import kotlinx.coroutines.flow.ReadonlyStateFlow;

import okhttp3.Interceptor;

public final class BasicAuthNetworkInterceptorContributor implements NetworkInterceptorContributor {
    public final ReadonlyStateFlow basicAuthFeatureConfigurationFlow;
    public final StoreApiInterceptor$$ExternalSyntheticLambda0 interceptor;

    public BasicAuthNetworkInterceptorContributor(ReadonlyStateFlow basicAuthFeatureConfigurationFlow) {
        this.basicAuthFeatureConfigurationFlow = basicAuthFeatureConfigurationFlow;
        // The interceptor is built once with a reference to this contributor and selector 6.
        this.interceptor = new StoreApiInterceptor$$ExternalSyntheticLambda0(this, 6);
    }

    /**
     * Always returns the same interceptor instance built in the constructor.
     */
    @Override // com.ralnenix.ogkit.network.NetworkInterceptorContributor
    public final Interceptor getInterceptor() {
        return this.interceptor;
    }
}
