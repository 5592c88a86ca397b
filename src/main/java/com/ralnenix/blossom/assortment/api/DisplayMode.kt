package com.ralnenix.blossom.assortment.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * This data type stores the display mode for collections.
 *
 * @param type type of collection
 * @param defaultSelection specifies if a collection should be the default
 * */
@Parcelize
@Serializable
data class DisplayMode(
    val type: String? = null,
    val defaultSelection: Boolean? = false
) : Parcelable
