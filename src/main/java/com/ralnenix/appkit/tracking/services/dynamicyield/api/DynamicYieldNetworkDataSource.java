package com.ralnenix.appkit.tracking.services.dynamicyield.api;

/**
 * Abstraction for network calls
 */
public interface DynamicYieldNetworkDataSource {
}
