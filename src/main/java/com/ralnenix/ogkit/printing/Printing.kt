package com.ralnenix.ogkit.printing

import android.content.Context
import com.ralnenix.ogkit.base.ActivityListener

/**
 * What printing a document needs: the app context to check for the printing feature and the
 * current activity for the print dialog.
 */
class Printing(
    val context: Context,
    val activityListener: ActivityListener,
)
