/*
 * Models a campaign's content as a sealed hierarchy that kotlinx.serialization decodes
 * polymorphically, picking the subclass by the JSON "type" value. Text stands directly under
 * Asset. Color, Filter and Media are Content, and Image, Lottie and Video are Media, so code can
 * accept a narrower group.
 */
package com.ralnenix.appkit.deals.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/** A piece of a campaign's content, chosen by its "type". */
@Serializable
@JsonClassDiscriminator("type")
sealed interface Asset {
    @Serializable
    sealed interface Content : Asset

    @Serializable
    sealed interface Media : Content

    @Serializable
    sealed interface Filter : Content {
        /**
         * Without a SerialName, its "type" value is the class's fully qualified serial name.
         */
        @Serializable
        public data object Blur : Asset.Filter {
            override fun toString(): String = "Blur"
        }
    }

    @Serializable
    @SerialName("text")
    @JsonClassDiscriminator("type")
    public data class Text(
        val value: String,
    ) : Asset

    @Serializable
    @SerialName("color")
    @JsonClassDiscriminator("type")
    public data class Color(
        val value: String,
    ) : Content

    /**
     * Image, Lottie and Video each carry only a URL, so their "type" alone tells them apart.
     */
    @Serializable
    @SerialName("image")
    @JsonClassDiscriminator("type")
    public data class Image(
        val url: String,
    ) : Media

    @Serializable
    @SerialName("lottie")
    @JsonClassDiscriminator("type")
    public data class Lottie(
        val url: String,
    ) : Media

    @Serializable
    @SerialName("video")
    @JsonClassDiscriminator("type")
    public data class Video(
        val url: String,
    ) : Media
}
