/*
 * Decides whether to show a Play Store in-app review and runs it. Each public path first reads the
 * current config from the flow and checks the review permission. prepareAppReview can start
 * fetching the review info early, storing the pending result in a shared Deferred field.
 * launchAppReview reuses that result, or fetches its own if there is none.
 */
package com.ralnenix.ogkit.review

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.ralnenix.ogkit.base.ActivityListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class PlayStoreInAppReview(
    private val reviewManager: ReviewManager,
    private val coroutineScope: CoroutineScope,
    private val activityListener: ActivityListener,
    private val permission: AppReviewPermission,
    private val config: Flow<ReviewFeatureConfiguration>,
) {

    /**
     * Set by prepareAppReview and cleared after a review flow completes, so the next launch
     * fetches fresh info.
     */
    private var prefetchedReviewInfo: Deferred<ReviewInfo?>? = null

    private suspend fun requestReviewInfo(): ReviewInfo? {
        val config = config.first()
        if (!config.isEnabled) return null
        if (!permission.isAppReviewPermitted()) {
            Timber.i("Trying to request review info before required time has expired")
            return null
        }

        Timber.v("Requesting ReviewInfo")
        // Any exception from the request task is logged and becomes null, so a failed fetch ends
        // as no review rather than a crash.
        return try {
            reviewManager.requestReviewFlow().await()
        } catch (e: Exception) {
            Timber.i(e, "Received Error while fetching requestInfo")
            null
        }.also {
            Timber.v("Received ReviewInfo: $it")
        }
    }

    suspend fun launchAppReview(): Boolean {
        val config = config.first()
        if (!config.isEnabled) return false
        if (!permission.isAppReviewPermitted()) {
            Timber.v("Trying to launch review before required time has expired")
            return false
        }

        // True only means the checks passed. The flow runs later in the scope and quietly stops if
        // the review info or the current activity is null.
        coroutineScope.launch {
            Timber.v("Awaiting reviewInfo")

            (prefetchedReviewInfo?.await() ?: requestReviewInfo())?.let {
                val activity = activityListener.currentActivity?.get() ?: return@launch
                Timber.v("Launching app review")
                reviewManager.launchReviewFlow(activity, it).await()
                Timber.v("Launching app review finished")
                // Recorded only after launchReviewFlow completes, so an early return skips it.
                permission.onAppReview()
                prefetchedReviewInfo = null
            }
        }

        return true
    }

    // Starts fetching the review info in the background so that launchAppReview can reuse it.
    fun prepareAppReview() {
        prefetchedReviewInfo = coroutineScope.async { requestReviewInfo() }
    }
}
