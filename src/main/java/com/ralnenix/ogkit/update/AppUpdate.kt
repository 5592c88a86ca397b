package com.ralnenix.ogkit.update

import com.ralnenix.ogkit.base.util.FutureIntent

/**
 * An update found by an [AppUpdateProvider].
 */
sealed class AppUpdate {

    /** An update the user has to install before using the app; [intent] opens the update screen. */
    data class RequiredUpdate(val intent: FutureIntent) : AppUpdate()
}
