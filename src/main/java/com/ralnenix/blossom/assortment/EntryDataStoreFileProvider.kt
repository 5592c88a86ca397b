/*
 * Resolves the named DataStore file from the context anew on every invocation.
 */
package com.ralnenix.blossom.assortment

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

internal class EntryDataStoreFileProvider(private val context: Context, private val fileName: String) : () -> File {
    override fun invoke(): File {
        return context.dataStoreFile(fileName)
    }
}
