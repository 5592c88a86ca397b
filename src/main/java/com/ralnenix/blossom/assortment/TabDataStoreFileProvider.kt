/*
 * Works as a file factory that rebuilds the DataStore file path from the context on each call.
 */
package com.ralnenix.blossom.assortment

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

internal class TabDataStoreFileProvider(
    private val context: Context,
    private val fileName: String,
) : () -> File {
    override fun invoke(): File =
        context.dataStoreFile(fileName)
}
