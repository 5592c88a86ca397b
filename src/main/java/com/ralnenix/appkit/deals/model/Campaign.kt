/*
 * Models a deals campaign as kotlinx.serialization data: a time window, an optional banner, a
 * title, one game and its deals. The game is polymorphic. A "type" field in the JSON selects
 * TapADeal, ScratchADeal or ShakeADeal by their SerialName. All three share title, text,
 * background and onboarding through the Game interface.
 */
package com.ralnenix.appkit.deals.model

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * startDate and endDate decode through kotlinx-datetime's Instant serializer, which reads ISO-8601
 * strings.
 */
@Serializable
data class Campaign(
    val id: String,
    val banner: Banner?,
    val startDate: Instant,
    val endDate: Instant,
    val title: Asset.Text,
    val game: Game,
    val deals: Deals
) {
    @Serializable
    data class Banner(
        val id: String,
        val image: Asset.Image,
        val title: Asset.Text?,
        val subtitle: Asset.Text?,
        val index: Int
    )

    /**
     * Decoding needs a "type" field that matches a SerialName below, for example
     * {"type":"ShakeADeal", ...} decodes to ShakeADeal. An unregistered value makes decoding
     * throw.
     */
    @Serializable
    @JsonClassDiscriminator("type")
    sealed interface Game {
        val title: Asset.Text
        val text: Asset.Text?
        val background: List<Asset.Content>?
        val onboarding: Onboarding?

        @Serializable
        data class Onboarding(
            val content: Asset.Video,
        )

        /**
         * Each variant adds an image and an optional foreground list to the shared fields.
         */
        @Serializable
        @SerialName("TapADeal")
        data class TapADeal(
            override val title: Asset.Text,
            override val text: Asset.Text?,
            val image: Asset.Media,
            override val background: List<Asset.Content>?,
            val foreground: List<Asset.Content>?,
            override val onboarding: Onboarding?
        ) : Game

        /**
         * This variant also carries scratchPercentage, a Double.
         */
        @Serializable
        @SerialName("ScratchADeal")
        data class ScratchADeal(
            override val title: Asset.Text,
            override val text: Asset.Text?,
            val image: Asset.Media,
            override val background: List<Asset.Content>?,
            val foreground: List<Asset.Content>?,
            override val onboarding: Onboarding?,
            val scratchPercentage: Double
        ) : Game

        /**
         * This variant also carries countdown, an Int.
         */
        @Serializable
        @SerialName("ShakeADeal")
        data class ShakeADeal(
            override val title: Asset.Text,
            override val text: Asset.Text?,
            val image: Asset.Media,
            override val background: List<Asset.Content>?,
            val foreground: List<Asset.Content>?,
            override val onboarding: Onboarding?,
            val countdown: Int
        ) : Game
    }
}
