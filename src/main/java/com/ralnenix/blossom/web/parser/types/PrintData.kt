package com.ralnenix.blossom.web.parser.types

import kotlinx.serialization.Serializable

/**
 * The data emitted by a [WebBridgeEvent.Print] event.
 */
@Serializable
internal class PrintData(
  val title: String,
  val url: String,
)
