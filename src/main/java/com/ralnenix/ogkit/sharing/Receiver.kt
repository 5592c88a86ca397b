/*
 * Listens for the chooser broadcast that names the app the user shared to, and reports that app's
 * package name as a "sharing" tracking event. The tracker is fetched from Koin on each broadcast,
 * so Koin must be started before one arrives.
 */
package com.ralnenix.ogkit.sharing

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat
import com.ralnenix.ogkit.tracking.api.GenericTrackingEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * A broadcast receiver helper class for recognizing the sharing components.
 */
public class Receiver : BroadcastReceiver(), KoinComponent {
    /**
     * Resolves dependencies from the process-wide Koin context, since the receiver has no scope of
     * its own.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    override fun onReceive(context: Context, intent: Intent) {
        val sharingComponentName = IntentCompat.getParcelableExtra(
            intent,
            Intent.EXTRA_CHOSEN_COMPONENT,
            ComponentName::class.java
        ) ?: return
        getKoin().get<TrackingDealer>().trackEvent(
            GenericTrackingEvent(
                name = "sharing",
                params = mapOf("packageName" to sharingComponentName.packageName)
            )
        )
    }
}
