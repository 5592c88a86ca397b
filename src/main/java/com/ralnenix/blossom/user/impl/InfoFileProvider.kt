/*
 * Builds a lazy supplier for the named file in the app's DataStore directory.
 */
package com.ralnenix.blossom.user.impl

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

@Suppress("FunctionName")
internal fun InfoFileProvider(context: Context, fileName: String): () -> File = { context.dataStoreFile(fileName) }
