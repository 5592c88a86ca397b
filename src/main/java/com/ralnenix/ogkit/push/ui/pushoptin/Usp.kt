/*
 * Parcelable pair of a title text and its icon source.
 */
package com.ralnenix.ogkit.push.ui.pushoptin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Usp(
    val title: String,
    val url: UspIconSource,
) : Parcelable
