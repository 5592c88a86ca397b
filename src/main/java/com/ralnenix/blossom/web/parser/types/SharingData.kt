/*
 * Holds shared content's title and link, with a fixed serial name that does not follow this
 * class's package.
 */
package com.ralnenix.blossom.web.parser.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.blossom.web.parser.types.parseSharing.SharingData")
internal class SharingData(
    val title: String,
    val link: String
)
