/*
 * Describes a deal campaign as a serializable model with identifiers, optional texts, start and
 * end dates kept as plain strings, and one game mechanic chosen by the JSON "type" field.
 */
package com.ralnenix.appkit.xadeal.model

import com.ralnenix.blossom.search.repository.data.suggestions.serializer.LossyStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
data class Campaign(
    val id: String,
    val bannerId: String,
    @Serializable(with = LossyStringSerializer::class) val onboardingText: String?,
    @Serializable(with = LossyStringSerializer::class) val offboardingText: String?,
    @Serializable(with = LossyStringSerializer::class) val buttonText: String?,
    val startDate: String,
    val endDate: String,
    val gameMechanic: GameMechanic,
) {
    /**
     * Decoding picks the subtype whose serial name matches "type"; for example "ShakeADeal" yields
     * ShakeADeal with its countdown, while TapADeal carries no fields.
     */
    @Serializable
    @JsonClassDiscriminator("type")
    sealed interface GameMechanic {
        @Serializable
        @SerialName("ScratchADeal")
        data class ScratchADeal(
            val scratchPercentage: Double,
        ) : GameMechanic

        @Serializable
        @SerialName("ShakeADeal")
        data class ShakeADeal(
            val countdown: Int,
        ) : GameMechanic

        @Serializable
        @SerialName("TapADeal")
        data object TapADeal : GameMechanic

        /**
         * Without SerialName, its serial name defaults to the class's fully qualified name.
         */
        @Serializable
        data object Unknown : GameMechanic
    }
}
