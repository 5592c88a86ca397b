/*
 * Shows a platform toast for a string resource, mapping the provider's own length enum onto the
 * matching Toast duration constant.
 */
package com.ralnenix.blossom.promobanner

import android.app.Activity
import android.widget.Toast
import androidx.annotation.StringRes

class DefaultToastProvider : ToastProvider {
    override fun showToast(
        activity: Activity,
        @StringRes messageRes: Int,
        length: ToastProvider.ToastLength
    ) {
        // The when covers every ToastLength value, so adding a new one won't compile until it is
        // mapped here.
        val toastLength = when (length) {
            ToastProvider.ToastLength.SHORT -> Toast.LENGTH_SHORT
            ToastProvider.ToastLength.LONG -> Toast.LENGTH_LONG
        }
        Toast.makeText(activity, messageRes, toastLength).show()
    }
}
