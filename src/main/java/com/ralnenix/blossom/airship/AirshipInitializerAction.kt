package com.ralnenix.blossom.airship

/**
 * Work that [AirshipInitializer] starts once Airship has taken off. Implementations are bound to
 * this type in Koin and collected with getAll.
 */
interface AirshipInitializerAction {
    suspend fun doAfterAirshipTakeOff()
}

/**
 * Runs [action] in the caller's coroutine; a failure is not caught, so it cancels the sibling
 * actions started alongside it.
 */
internal suspend fun runAction(action: AirshipInitializerAction) = action.doAfterAirshipTakeOff()
