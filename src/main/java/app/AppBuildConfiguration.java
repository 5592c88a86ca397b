/*
 * Passes the BuildConfig class to the BuildConfiguration base constructor.
 */
package app;

import com.ralnenix.blossom.base.BuildConfiguration;

public final class AppBuildConfiguration extends BuildConfiguration {
    public AppBuildConfiguration() {
        super(BuildConfig.class);
    }
}
