package com.ralnenix.blossom.settings.ui

import com.ralnenix.ogkit.base.util.LabelSource

/**
 * A row of the settings list: a section header, or an entry whose click sends [Entry.eventTriggered]
 * and that shows a switch when it has a [Entry.trailing] state.
 */
sealed interface Node {
    data class Header(val label: LabelSource) : Node

    data class Entry(
        val label: LabelSource,
        val labelExtended: LabelSource,
        val eventTriggered: SettingsContract.Event,
        val trailing: SwitchState? = null,
    ) : Node
}

data class SwitchState(val isChecked: Boolean)
