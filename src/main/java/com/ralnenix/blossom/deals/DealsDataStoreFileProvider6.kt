/*
 * Resolves fileName to a File under the app's datastore directory each time this function object
 * is invoked.
 */
package com.ralnenix.blossom.deals

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

internal class DealsDataStoreFileProvider6(
    private val context: Context,
    private val fileName: String,
) : () -> File {
    override fun invoke(): File = context.dataStoreFile(fileName)
}
