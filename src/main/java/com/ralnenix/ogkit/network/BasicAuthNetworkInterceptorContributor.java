/*
 * Supplies an OkHttp interceptor that adds an HTTP Basic Authorization header while the current
 * basic-auth configuration is enabled, and forwards requests unchanged while it is disabled. The
 * configuration comes from a StateFlow, so a change takes effect on the next request without
 * rebuilding the interceptor. Its priority is fixed at 0.
 */
package com.ralnenix.ogkit.network;

import com.ralnenix.ogkit.base.configuration.features.BasicAuthFeatureConfiguration;

import kotlinx.coroutines.flow.StateFlow;

import okhttp3.Credentials;
import okhttp3.Interceptor;

public final class BasicAuthNetworkInterceptorContributor implements NetworkInterceptorContributor {
    public final StateFlow<BasicAuthFeatureConfiguration> basicAuthFeatureConfigurationFlow;
    public final Interceptor interceptor;

    public BasicAuthNetworkInterceptorContributor(StateFlow<BasicAuthFeatureConfiguration> basicAuthFeatureConfigurationFlow) {
        this.basicAuthFeatureConfigurationFlow = basicAuthFeatureConfigurationFlow;
        // The interceptor is built once; it reads the configuration on every request.
        this.interceptor = chain -> {
            BasicAuthFeatureConfiguration config = this.basicAuthFeatureConfigurationFlow.getValue();
            // When disabled, the original request is forwarded as is, so no header is added or
            // removed.
            if (!config.isEnabled()) {
                return chain.proceed(chain.request());
            }
            // header replaces any Authorization value already on the request with the Basic-scheme
            // credential that Credentials.basic builds from the configured user and password.
            return chain.proceed(chain.request().newBuilder()
                    .header("Authorization", Credentials.basic(config.getUser(), config.getPassword()))
                    .build());
        };
    }

    @Override // com.ralnenix.ogkit.network.NetworkInterceptorContributor
    public final Interceptor getInterceptor() {
        return this.interceptor;
    }

    @Override // com.ralnenix.ogkit.network.NetworkInterceptorContributor
    public final int getPriority() {
        return 0;
    }
}
