/*
 * Holds one fixed event object per origin for the notification permission prompt. View objects
 * build Overlay events and Interaction objects build Interaction events, each with the origin name
 * as a constructor argument.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Events of the system notification permission prompt, one per og_origin of the page that asked
 * for it.
 */
public object PushEvent {

    /**
     * Overlay views pass "Push" and "NotificationPermission", then the origin: Badges,
     * ListingImage, PushSettingsOverflow or Transactions.
     */
    public object View {
        /**
         * As a data object, it is a single instance whose toString is its name.
         */
        @Serializable
        public data object NotificationPermissionDeniedBadges :
            com.ralnenix.appkit.tracking.event.View.Overlay("Push", "NotificationPermission", "Badges")

        @Serializable
        public data object NotificationPermissionDeniedListingImage :
            com.ralnenix.appkit.tracking.event.View.Overlay("Push", "NotificationPermission", "ListingImage")

        @Serializable
        public data object NotificationPermissionDeniedPushSettingsOverflow :
            com.ralnenix.appkit.tracking.event.View.Overlay("Push", "NotificationPermission", "PushSettingsOverflow")

        @Serializable
        public data object NotificationPermissionDeniedTransactions :
            com.ralnenix.appkit.tracking.event.View.Overlay("Push", "NotificationPermission", "Transactions")
    }

    /**
     * Each interaction passes "NotificationPermission", the origin, the action and a null fourth
     * argument.
     */
    public object Interaction {
        /**
         * Confirmed objects pass the action "Confirm"; their four origins match those of the View
         * objects.
         */
        @Serializable
        public data object NotificationPermissionConfirmedBadges :
            com.ralnenix.appkit.tracking.event.Interaction("NotificationPermission", "Badges", "Confirm", null)

        @Serializable
        public data object NotificationPermissionConfirmedListingImage :
            com.ralnenix.appkit.tracking.event.Interaction("NotificationPermission", "ListingImage", "Confirm", null)

        @Serializable
        public data object NotificationPermissionConfirmedPushSettingsOverflow :
            com.ralnenix.appkit.tracking.event.Interaction("NotificationPermission", "PushSettingsOverflow", "Confirm", null)

        @Serializable
        public data object NotificationPermissionConfirmedTransactions :
            com.ralnenix.appkit.tracking.event.Interaction("NotificationPermission", "Transactions", "Confirm", null)

        /**
         * These Denied objects share names with the View objects but are Interaction events with
         * the action "Decline"; they are reached as PushEvent.Interaction, not PushEvent.View.
         */
        @Serializable
        public data object NotificationPermissionDeniedBadges :
            com.ralnenix.appkit.tracking.event.Interaction("NotificationPermission", "Badges", "Decline", null)

        @Serializable
        public data object NotificationPermissionDeniedListingImage :
            com.ralnenix.appkit.tracking.event.Interaction("NotificationPermission", "ListingImage", "Decline", null)

        @Serializable
        public data object NotificationPermissionDeniedPushSettingsOverflow :
            com.ralnenix.appkit.tracking.event.Interaction("NotificationPermission", "PushSettingsOverflow", "Decline", null)

        @Serializable
        public data object NotificationPermissionDeniedTransactions :
            com.ralnenix.appkit.tracking.event.Interaction("NotificationPermission", "Transactions", "Decline", null)
    }
}
