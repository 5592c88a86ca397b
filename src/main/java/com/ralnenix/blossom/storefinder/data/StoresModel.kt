/*
 * Holds store listings read through kotlinx.serialization, with each entry and opening period also
 * Parcelable so it can travel in Android bundles. Callers first give an entry the last known
 * location through setDistance; only then do compareTo and humanReadableDistance give meaningful
 * results, since both read that stored distance. Opening periods arrive as 24-hour "HH:mm" text
 * and are reformatted into the device's short time style.
 */
package com.ralnenix.blossom.storefinder.data

import android.location.Location
import android.os.Parcelable

import androidx.annotation.Keep

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import timber.log.Timber

@Keep
@Serializable
data class StoresModel(
    val shopDetails: List<Entry>? = null
) {

    @Keep
    @Serializable
    @Parcelize
    data class Entry(
        val name: String? = null,
        val icon: String? = null,
        val title: String? = null,
        val description: String? = null,
        val addressPlace: String? = null,
        val addressStreet: String? = null,
        val addressPostcode: String? = null,
        val addressCity: String? = null,
        val contactPhone: String? = null,
        val contactEmail: String? = null,
        val locationLon: Double = 0.0,
        val locationLat: Double = 0.0,
        val openingHoursStruct: Map<String, List<OpeningDuration>>? = null,
        val type: String? = null,
        private var distance: Double? = null
    ) : Parcelable, Comparable<Entry> {

        // Entries without a distance of their own are treated as equal to any other entry
        override fun compareTo(other: Entry): Int {
            val distanceOfThis = distance ?: return 0
            // An other entry with no distance counts as 0.0, so a measured entry like 500.0
            // compares greater and sorts after it.
            val distanceOfOther = other.distance?.let { it } ?: 0.0
            return distanceOfThis.compareTo(distanceOfOther)
        }

        /**
         * A null part is printed as the text "null" by String.format, not skipped.
         */
        fun address(): String =
            java.lang.String.format("%s, %s %s", addressStreet, addressPostcode, addressCity)

        fun setDistance(locationLastKnown: Location?) {
            // A missing location stores 0.0, which humanReadableDistance then shows as an empty
            // string.
            if (locationLastKnown == null) {
                distance = 0.0
                return
            }
            val storeLocation = Location("static").apply {
                latitude = locationLat
                longitude = locationLon
            }
            // distanceTo gives meters as a Float, widened here to Double.
            distance = locationLastKnown.distanceTo(storeLocation).toDouble()
        }

        /**
         * @return Distance in meters
         */
        fun distance(): Double? = distance

        /**
         * @return Human readable [String] in kilometers
         */
        fun humanReadableDistance(): String {
            val distanceInKilometers = distance()?.let { it / 1000 }
            // Both an unset distance and exactly 0.0 give an empty string.
            if (distanceInKilometers == null || distanceInKilometers == 0.0) return ""
            // For example, 2345 m becomes 2.345 and prints as "2.3 km" in the default locale's
            // format, while 12700 m prints as "12 km" because toInt truncates.
            return if (distanceInKilometers < 10.0) {
                "%.1f km".format(distanceInKilometers)
            } else {
                "%d km".format(distanceInKilometers.toInt())
            }
        }

        /**
         * The match is exact and case-sensitive.
         */
        fun isPartnerStore(): Boolean = type == "partner"

        override fun toString(): String {
            return "Entry(name=$name, icon=$icon, title=$title, description=$description, addressPlace=$addressPlace, addressStreet=$addressStreet, addressPostcode=$addressPostcode, addressCity=$addressCity, contactPhone=$contactPhone, contactEmail=$contactEmail, locationLon=$locationLon, locationLat=$locationLat, openingHoursStruct=$openingHoursStruct, type=$type, distance=$distance)"
        }
    }

    @Keep
    @Serializable
    @Parcelize
    data class OpeningDuration(
        val from: String? = null,
        val to: String? = null
    ) : Parcelable {

        /**
         * For example, "09:30" may become "9:30 AM" in a US locale. A null input yields null, and
         * a value that fails to parse is logged and returned unchanged.
         */
        private fun parseAndLocalize(backendValue: String?) = runCatching {
            val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
            backendValue?.let { backendHourFormat.parse(it) }?.let { timeFormat.format(it) }
        }.getOrElse {
            Timber.e(it, "failed parsing date - ignored")
            backendValue
        }

        fun localizedFrom(): String? = parseAndLocalize(from)
        fun localizedTo(): String? = parseAndLocalize(to)

        override fun toString(): String {
            return "OpeningDuration(from=$from, to=$to)"
        }

        companion object {
            /**
             * Locale.ENGLISH keeps parsing of backend times independent of the device locale.
             */
            private val backendHourFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        }
    }

}
