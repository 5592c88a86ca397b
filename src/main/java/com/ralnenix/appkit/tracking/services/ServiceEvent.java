package com.ralnenix.appkit.tracking.services;

/**
 * Service Event
 */
public interface ServiceEvent {
}
