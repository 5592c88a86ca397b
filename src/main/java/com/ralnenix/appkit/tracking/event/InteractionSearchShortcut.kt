/*
 * Search shortcut event whose shortcut string is both a property and the last Interaction
 * constructor argument, after "Search", null and "AccountShortcut".
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit SerialName sets the serialized label rather than deriving it from the class name.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.SearchShortcut")
public data class InteractionSearchShortcut(public val shortcut: String) :
    Interaction("Search", null, "AccountShortcut", shortcut) {

    override fun toString(): String = "SearchShortcut(shortcut=$shortcut)"
}
