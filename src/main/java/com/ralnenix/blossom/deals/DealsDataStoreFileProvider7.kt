package com.ralnenix.blossom.deals

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

internal class DealsDataStoreFileProvider7(
    private val context: Context,
    private val fileName: String,
) : () -> File {
    /**
     * This yields the DataStore file for fileName, and the path is recomputed from the context on
     * every call.
     */
    override fun invoke(): File {
        return context.dataStoreFile(fileName)
    }
}
