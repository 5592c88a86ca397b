package com.ralnenix.appkit.resources;

import android.content.res.AssetManager;

public final class OGResourcesImpl {
    /**
     * Stored as given; this class never creates or closes it.
     */
    public final AssetManager assetManager;

    /**
     * OGResources constructor
     *
     * @param assetManager Android asset manager
     */
    public OGResourcesImpl(AssetManager assetManager) {
        this.assetManager = assetManager;
    }
}
