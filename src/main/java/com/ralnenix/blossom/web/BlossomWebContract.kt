package com.ralnenix.blossom.web

/**
 * Base contract for [Blossom]'s web ui.
 */
interface BlossomWebContract {
    /**
     * Possible events that can occur in [Blossom]'s web ui and that need to be consumed by the consumer.
     */
    sealed interface Event {
        /**
         * Defines the user is trying to open the search screen via UI.
         */
        data object OnSearchFieldClicked : Event
    }
}
