package com.ralnenix.appkit.tracking.services;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracking Service configuration base class.
 * <p>
 * A configuration always requires the `globalContext` and `enabled` properties.
 */
public abstract class ServiceConfig {

    /**
     * Every subclass must supply these two values, the same two the base copy method replaces.
     */
    public abstract List getGlobalContext();

    public abstract boolean isEnabled();

    public abstract ServiceConfig baseCopy$api_debug(ArrayList globalContext, boolean enabled);
}
