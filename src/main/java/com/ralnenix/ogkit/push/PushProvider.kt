package com.ralnenix.ogkit.push

import kotlinx.coroutines.flow.StateFlow

/**
 * The push service in use; [pushId] is the id it registered this device under, empty while there
 * is none.
 */
interface PushProvider {
    val pushId: StateFlow<String>
}
