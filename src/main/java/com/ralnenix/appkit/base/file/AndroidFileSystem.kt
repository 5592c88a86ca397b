package com.ralnenix.appkit.base.file

import android.content.Context

/**
 * Gives access to the app's files through its [context].
 */
class AndroidFileSystem(val context: Context)
