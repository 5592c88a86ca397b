/*
 * Models the deal variants picked by the "type" discriminator: "product", "voucher", "code" or
 * "promo" selects the class, and every variant carries the shared url, image and optional legal
 * texts.
 */
package com.ralnenix.appkit.deals.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/** One deal of a campaign, chosen by its "type"; written from its callers. */
@Serializable
@JsonClassDiscriminator("type")
sealed interface Deal {
    val url: String
    val image: Asset.Image
    /**
     * Fields with a null default may be absent from the JSON; url and image must be present.
     */
    val legalText: Asset.Text?
    val legalHeader: Asset.Text?

    @Serializable
    data class Rating(val numberOfStars: Int, val numberOfReviews: Int)

    /**
     * Also requires title and price; label and rating may be missing.
     */
    @Serializable
    @SerialName("product")
    data class Product(
        override val url: String,
        override val image: Asset.Image,
        override val legalText: Asset.Text? = null,
        override val legalHeader: Asset.Text? = null,
        val title: Asset.Text,
        val label: String? = null,
        val rating: Rating? = null,
        val price: Price,
    ) : Deal

    /**
     * Voucher and Promo have the same fields, so only the type value tells them apart.
     */
    @Serializable
    @SerialName("voucher")
    data class Voucher(
        override val url: String,
        override val image: Asset.Image,
        override val legalText: Asset.Text? = null,
        override val legalHeader: Asset.Text? = null,
        val additionalInfo: Asset.Text? = null,
    ) : Deal

    /**
     * Adds the code string, which must be present.
     */
    @Serializable
    @SerialName("code")
    data class Code(
        override val url: String,
        override val image: Asset.Image,
        override val legalText: Asset.Text? = null,
        override val legalHeader: Asset.Text? = null,
        val code: String,
        val additionalInfo: Asset.Text? = null,
    ) : Deal

    @Serializable
    @SerialName("promo")
    data class Promo(
        override val url: String,
        override val image: Asset.Image,
        override val legalText: Asset.Text? = null,
        override val legalHeader: Asset.Text? = null,
        val additionalInfo: Asset.Text? = null,
    ) : Deal
}
