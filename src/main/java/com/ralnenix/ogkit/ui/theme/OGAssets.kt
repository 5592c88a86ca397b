/*
 * Groups the app's theme imagery into a tree of value holders. OGAssets pairs Icons with
 * Illustrations, and each nested group holds AssetDefinition entries. Most icon and nested
 * illustration entries default to fixed drawable resources. homeAsUpIndicator instead builds a
 * Painter from LocalContext, so it can only be resolved inside composition. The top-level
 * Illustrations entries have no defaults, so callers must supply them all. Flags resolves a flag
 * from a locale's country code, and the two outer classes define equality, hashing and text form
 * by hand, property by property.
 */
package com.ralnenix.ogkit.ui.theme

import androidx.compose.ui.platform.LocalContext
import com.ralnenix.ogkit.ui.util.resolveResourceId
import es.bonprix.bonprix.R
import androidx.compose.ui.res.painterResource
import java.util.Locale

data class OGAssets(
    val icons: Icons,
    val illustrations: Illustrations,
) {
    data class Icons(
        val homeAsUpIndicator: AssetDefinition = AssetDefinition.Painter { painterResource(LocalContext.current.resolveResourceId()) },
        val arrowForward: AssetDefinition = AssetDefinition.Drawable(R.drawable.ic_arrow_forward),
        val bullet: AssetDefinition = AssetDefinition.Drawable(R.drawable.ic_check),
        val check: AssetDefinition = AssetDefinition.Drawable(R.drawable.ic_check),
        val close: AssetDefinition = AssetDefinition.Drawable(R.drawable.ic_close),
        val delete: AssetDefinition = AssetDefinition.Drawable(R.drawable.ic_delete),
        val push: Push = Push(
            delivery = AssetDefinition.Drawable(R.drawable.push_icon_delivery),
            discount = AssetDefinition.Drawable(R.drawable.push_icon_discount),
            trend = AssetDefinition.Drawable(R.drawable.push_icon_trend),
        ),
        val search: Search = Search(),
    ) {
        data class Push(
            val delivery: AssetDefinition,
            val discount: AssetDefinition,
            val trend: AssetDefinition,
        )

        data class Search(
            val search: AssetDefinition = AssetDefinition.Drawable(R.drawable.ic_search),
            val enterTerm: AssetDefinition = AssetDefinition.Drawable(R.drawable.ic_search_enter_term),
        )
    }

    class Illustrations(
        val appBarLogo: AssetDefinition,
        val appUpdate: AssetDefinition,
        val badConnection: AssetDefinition,
        val error: AssetDefinition,
        val imagePlaceholder: AssetDefinition,
        val flags: Flags,
        val inbox: Inbox,
        val onboarding: Onboarding,
        val push: Push,
    ) {
        /**
         * Delegating Map to map means size, keys, containsKey and plain string lookups all act on
         * the wrapped map, whose keys are expected to be lowercase country codes.
         */
        data class Flags(val map: Map<String, AssetDefinition>) : Map<String, AssetDefinition> by map {

            /**
             * For example, Locale("de", "AT") has country "AT", which becomes "at" and yields the
             * ic_flag_at entry. A locale with an empty country, or a country missing from the map
             * (such as "US" with the default map), throws IllegalStateException.
             */
            operator fun get(locale: Locale): AssetDefinition {
                // Locale.ENGLISH keeps lowercasing independent of the device's default locale,
                // whose case rules could otherwise turn "I" into a different character.
                val country = locale.country.lowercase(Locale.ENGLISH)
                // The String argument here selects the delegated Map.get, not this Locale
                // overload, so the call does not recurse.
                return this[country] ?: error("No flag for $country")
            }

            companion object {

                /**
                 * Eleven lowercase country codes, meant to be wrapped as Flags(Flags.default). A
                 * country outside this set makes the Locale lookup throw.
                 */
                val default: Map<String, AssetDefinition> = mapOf(
                    "at" to AssetDefinition.Drawable(R.drawable.ic_flag_at),
                    "be" to AssetDefinition.Drawable(R.drawable.ic_flag_be),
                    "ch" to AssetDefinition.Drawable(R.drawable.ic_flag_ch),
                    "cz" to AssetDefinition.Drawable(R.drawable.ic_flag_cz),
                    "de" to AssetDefinition.Drawable(R.drawable.ic_flag_de),
                    "fr" to AssetDefinition.Drawable(R.drawable.ic_flag_fr),
                    "it" to AssetDefinition.Drawable(R.drawable.ic_flag_it),
                    "lu" to AssetDefinition.Drawable(R.drawable.ic_flag_lu),
                    "nl" to AssetDefinition.Drawable(R.drawable.ic_flag_nl),
                    "no" to AssetDefinition.Drawable(R.drawable.ic_flag_no),
                    "se" to AssetDefinition.Drawable(R.drawable.ic_flag_se),
                )
            }
        }

        data class Inbox(
            val empty: AssetDefinition = AssetDefinition.Drawable(R.drawable.illustration_inbox_empty),
            val messageError: AssetDefinition = AssetDefinition.Drawable(R.drawable.illustration_inbox_message_error),
        )

        data class Onboarding(
            val backgroundImages: List<AssetDefinition>,
        )

        data class Push(
            val checkout: AssetDefinition = AssetDefinition.Drawable(R.drawable.push_illustration_checkout_optin_hero),
            val messageBackground: AssetDefinition = AssetDefinition.Drawable(R.drawable.push_illustration_static_background_generic),
            val messageForeground: AssetDefinition = AssetDefinition.Drawable(R.drawable.push_illustration_animated_foreground_generic),
            val reavailability: AssetDefinition = AssetDefinition.Drawable(R.drawable.push_illustration_after_reavailability_optin_hero),
        )

        /**
         * Illustrations is not a data class, so its text form, equality and hash are written out
         * here and must list every constructor property.
         */
        override fun toString(): String {
            return "Illustrations(appBarLogo=$appBarLogo, appUpdate=$appUpdate, badConnection=$badConnection, " +
                    "error=$error, imagePlaceholder=$imagePlaceholder, flags=$flags, inbox=$inbox, " +
                    "onboarding=$onboarding, push=$push)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Runtime classes are compared, so null or any other type returns false before the
            // cast below.
            if (this::class != other?.let { it::class }) return false
            other as Illustrations
            if (appBarLogo != other.appBarLogo) return false
            if (appUpdate != other.appUpdate) return false
            if (badConnection != other.badConnection) return false
            if (error != other.error) return false
            if (imagePlaceholder != other.imagePlaceholder) return false
            if (flags != other.flags) return false
            if (inbox != other.inbox) return false
            if (onboarding != other.onboarding) return false
            if (push != other.push) return false
            return true
        }

        /**
         * Properties are folded in declaration order with the usual 31 multiplier, over exactly
         * the properties equals compares, so equal instances hash alike.
         */
        override fun hashCode(): Int {
            var result = appBarLogo.hashCode()
            result = 31 * result + appUpdate.hashCode()
            result = 31 * result + badConnection.hashCode()
            result = 31 * result + error.hashCode()
            result = 31 * result + imagePlaceholder.hashCode()
            result = 31 * result + flags.hashCode()
            result = 31 * result + inbox.hashCode()
            result = 31 * result + onboarding.hashCode()
            result = 31 * result + push.hashCode()
            return result
        }
    }

    /**
     * These overrides reproduce the data class behaviour explicitly, delegating to the Icons and
     * Illustrations implementations.
     */
    override fun toString(): String {
        return "OGAssets(icons=$icons, illustrations=$illustrations)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (this::class != other?.let { it::class }) return false
        other as OGAssets
        if (icons != other.icons) return false
        if (illustrations != other.illustrations) return false
        return true
    }

    /**
     * Matches equals: icons then illustrations, so two OGAssets with equal parts share a hash.
     */
    override fun hashCode(): Int {
        var result = icons.hashCode()
        result = 31 * result + illustrations.hashCode()
        return result
    }
}
