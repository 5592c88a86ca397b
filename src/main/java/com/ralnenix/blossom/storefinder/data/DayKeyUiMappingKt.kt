/*
 * Holds the fixed Sunday-first list of day mappings and rotates a copy of it, so the week can be
 * shown starting from a given date's weekday.
 */
@file:JvmName("DayKeyUiMappingKt")

package com.ralnenix.blossom.storefinder.data

import com.ralnenix.blossom.storefinder.R

import java.util.ArrayList
import java.util.Calendar
import java.util.Collections

val DAYS: List<DayKeyUiMapping> = listOf(
    DayKeyUiMapping("sun", R.string.shop_finder_sunday),
    DayKeyUiMapping("mon", R.string.shop_finder_monday),
    DayKeyUiMapping("tue", R.string.shop_finder_tuesday),
    DayKeyUiMapping("wed", R.string.shop_finder_wednesday),
    DayKeyUiMapping("thu", R.string.shop_finder_thursday),
    DayKeyUiMapping("fri", R.string.shop_finder_friday),
    DayKeyUiMapping("sat", R.string.shop_finder_saturday)
)

/** Returns the week days rotated so that [today] comes first. */
fun sortedDaysList(today: Calendar): ArrayList<DayKeyUiMapping> {
    val sortedDays = ArrayList(DAYS)
    // Calendar numbers Sunday as 1, so Tuesday (3) gives offset 2, and rotating by -2 yields tue,
    // wed, thu, fri, sat, sun, mon.
    val sortedDaysOffset = today[Calendar.DAY_OF_WEEK] - 1
    val distanceToEnd = -sortedDaysOffset
    Collections.rotate(sortedDays, distanceToEnd)
    return sortedDays
}
