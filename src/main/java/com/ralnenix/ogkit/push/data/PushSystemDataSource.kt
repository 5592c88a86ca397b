package com.ralnenix.ogkit.push.data

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.ralnenix.ogkit.push.PushFeatureConfiguration
import kotlinx.coroutines.flow.Flow

/**
 * What the system allows: whether this app may show notifications at all.
 *
 * @property[configurationFlow] The push configuration; each emission makes the repository read
 * the system state again.
 */
class PushSystemDataSource(
    val configurationFlow: Flow<PushFeatureConfiguration>,
    private val context: Context,
) {
    val processLifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get()

    fun getPushSystemOptInState(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
