package com.ralnenix.ogkit.review

/**
 * Decides whether the app may ask for a review now, and hears when it has asked.
 */
interface AppReviewPermission {
    suspend fun isAppReviewPermitted(): Boolean

    /** Called once the review flow has been shown. */
    suspend fun onAppReview()
}
