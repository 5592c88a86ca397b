package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * The Icon counterpart of OpenSearchBar, under the same Search category.
 */
@Serializable
data object OpenSearchIcon : Interaction(
    category = "Search",
    scenario = null,
    detail = "Icon",
    label = null,
)
