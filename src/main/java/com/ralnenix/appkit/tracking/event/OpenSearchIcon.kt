package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * The Icon counterpart of OpenSearchBar, under the same Search screenName.
 */
@Serializable
data object OpenSearchIcon : Interaction(
    screenName = "Search",
    elementName = "Icon",
)
