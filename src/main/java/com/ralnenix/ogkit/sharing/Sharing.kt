package com.ralnenix.ogkit.sharing

import android.app.PendingIntent
import android.content.Intent
import com.ralnenix.ogkit.base.ActivityListener

/**
 * Shares texts through the system share sheet of the current activity.
 */
class Sharing(private val activityListener: ActivityListener) {
    /**
     * Offers [text] to the apps that take plain text, under [title]; the chosen app is reported to
     * [Receiver]. Nothing happens without a current activity.
     */
    fun shareWithCurrentActivity(text: String, title: String? = null) {
        val activity = activityListener.currentActivity?.get() ?: return
        val sendIntent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        val chosenComponentCallback = PendingIntent.getBroadcast(
            activity,
            0,
            Intent(activity, Receiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
        )
        activity.startActivity(Intent.createChooser(sendIntent, title, chosenComponentCallback.intentSender))
    }
}
