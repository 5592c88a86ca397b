/*
 * Links a week-day key to the string resource naming that day.
 */
package com.ralnenix.blossom.storefinder.data

import androidx.annotation.StringRes

data class DayKeyUiMapping(val dayKey: String, @StringRes val dayStringRes: Int)
