/*
 * Fit ratings that serialize to lowercase names, with value holding the same string for requests.
 */
package com.ralnenix.blossom.brafittingguide.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BraFit(val value: String) {
    @SerialName("tight")
    TIGHT(value = "tight"),

    @SerialName("ok")
    OK(value = "ok"),

    @SerialName("wide")
    WIDE(value = "wide")
}
