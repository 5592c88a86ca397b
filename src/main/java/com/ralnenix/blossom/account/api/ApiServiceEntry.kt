/*
 * Parcelable, serializable navigation node that nests through children; every field except type
 * may be absent and defaults to null.
 */
package com.ralnenix.blossom.account.api

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ApiServiceEntry(
    val type: String,
    val l10n: String? = null,
    val label: String? = null,
    val url: String? = null,
    val children: List<ApiServiceEntry>? = null,
) : Parcelable
