package com.ralnenix.appkit.tracking.services

import kotlinx.serialization.json.JsonObject

/**
 * One entry of a service's global context, as the shop sends it.
 */
typealias CustomProperty = JsonObject
