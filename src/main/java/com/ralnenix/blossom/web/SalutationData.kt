/*
 * Holds a salutation text and its link, plus an optional link character range and navigation
 * callback.
 */
package com.ralnenix.blossom.web

import java.net.URI
import kotlin.ranges.IntRange

data class SalutationData(
    val salutation: String?,
    val salutationLink: String,
    val linkRange: IntRange? = null,
    val salutationNavigation: ((URI) -> Unit)? = null,
)
