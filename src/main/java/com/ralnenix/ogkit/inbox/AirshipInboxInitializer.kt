/*
 * Declares an abstract KoinComponent type with no members of its own.
 */
package com.ralnenix.ogkit.inbox

import org.koin.core.component.KoinComponent

abstract class AirshipInboxInitializer : KoinComponent
