/*
 * Holds the parts of an explicit Intent so it can be built later, once a Context is available.
 */
package com.ralnenix.ogkit.base.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

data class FutureIntent(
    val cls: Class<*>,
    val flags: Int = 0,
    val extras: Bundle? = null,
    val data: Uri? = null
) {
    fun toIntent(context: Context): Intent {
        val result = Intent(context, cls)
        // Flags are always set, even when 0; extras and data are set only when non-null.
        flags.let {
            result.flags = it
        }
        extras?.let {
            result.putExtras(it)
        }
        data?.let {
            result.data = it
        }
        return result
    }
}
