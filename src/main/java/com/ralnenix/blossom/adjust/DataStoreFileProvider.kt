/*
 * Each invoke resolves fileName to a File inside the app's DataStore directory under its files
 * folder.
 */
package com.ralnenix.blossom.adjust

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

class DataStoreFileProvider(
    private val context: Context,
    private val fileName: String,
) : () -> File {
    override fun invoke(): File = context.dataStoreFile(fileName)
}
