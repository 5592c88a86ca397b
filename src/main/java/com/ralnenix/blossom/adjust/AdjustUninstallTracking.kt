/*
 * From onPostCreate on, asks Firebase Analytics for the app instance id each time the Adjust
 * config emits with tracking enabled. It passes the id to storeFirebaseAppInstanceId, or the
 * failure to firebaseAnalytics. The listeners are kept as fields, so every request reuses the same
 * pair.
 */
package com.ralnenix.blossom.adjust

import android.content.Context
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.ralnenix.blossom.base.PostCreate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class AdjustUninstallTracking(
    context: Context,
    private val configFlow: Flow<AdjustTrackingFeatureConfiguration>,
    private val coroutineScope: CoroutineScope
) : PostCreate {
    val successListener: OnSuccessListener<Any> =
        OnSuccessListener { task -> storeFirebaseAppInstanceId(context, task as String?) }

    val onFailureListener: OnFailureListener = OnFailureListener {
        firebaseAnalytics(it)
    }

    override fun onPostCreate() {
        configFlow
            .onEach { conf ->
                if (conf.isEnabled) {
                    Firebase.analytics
                        .appInstanceId
                        .addOnSuccessListener(successListener)
                        .addOnFailureListener(onFailureListener)
                }
            }
            .launchIn(coroutineScope)
    }
}
