package com.ralnenix.blossom.ogkitcompat

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

// Resolves the DataStore file with the given name
class DataStoreFileProvider(private val context: Context, private val fileName: String) :
    () -> File {
    /**
     * Resolves the name to a file in the app's datastore directory under filesDir.
     */
    override fun invoke(): File = context.dataStoreFile(fileName)
}
