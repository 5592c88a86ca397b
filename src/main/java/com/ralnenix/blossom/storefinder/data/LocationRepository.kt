/*
 * Picks the best last known device location by asking every enabled provider and ordering the
 * results with an accuracy comparator.
 */
package com.ralnenix.blossom.storefinder.data

import android.content.Context
import android.location.Location
import android.location.LocationManager

import java.util.Comparator

class LocationRepository(context: Context) {

    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Recomputed on each read, and null when no enabled provider has a cached fix.
     */
    val lastLocation: Location? get() =
        locationManager.getProviders(true).mapNotNull {
            locationManager.getLastKnownLocation(it)
        }.sortedWith(ByAccuracy()).firstOrNull()

    /** Orders locations by accuracy; locations with an accuracy come before those without. */
    class ByAccuracy : Comparator<Location> {

        override fun compare(o1: Location, o2: Location): Int = when {
            // The smaller accuracy radius wins, so a 5 m fix sorts before a 20 m one.
            o1.hasAccuracy() && o2.hasAccuracy() -> when {
                o1.accuracy < o2.accuracy -> -1
                o1.accuracy > o2.accuracy -> 1
                else -> 0
            }
            o1.hasAccuracy() -> -1
            o2.hasAccuracy() -> 1
            else -> 0
        }
    }
}
