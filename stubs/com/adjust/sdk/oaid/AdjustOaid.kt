// Stand-in for AdjustOaid of the Adjust OAID plugin (adjust-android-oaid), which is not served
// here: the one member the app calls. It reads no OAID.
package com.adjust.sdk.oaid

import android.content.Context

object AdjustOaid {
    @JvmStatic
    fun readOaid(context: Context) = Unit
}
