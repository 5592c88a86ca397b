package com.ralnenix.appkit.tracking.services.snowplow

/**
 * One Snowplow global context entry: a schema and its data.
 */
data class GlobalContextParameter(
    val schema: String,
    val data: Map<String, Any?>,
)
