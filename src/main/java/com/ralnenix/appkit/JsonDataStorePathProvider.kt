package com.ralnenix.appkit

import com.ralnenix.appkit.base.file.AndroidFileSystem
import okio.Path
import okio.Path.Companion.toOkioPath

// variant 0 points at the installation id file, any other value at the tracking consent file
class JsonDataStorePathProvider(
    val fileSystem: AndroidFileSystem,
    val variant: Int,
) : () -> Path {

    /**
     * Both files sit directly in filesDir. Negative or large variants also resolve to
     * tracking_consent.json.
     */
    override fun invoke(): Path {
        when (variant) {
            0 -> {
                return fileSystem.context.filesDir.toOkioPath().resolve("installationId.json")
            }
        }
        return fileSystem.context.filesDir.toOkioPath().resolve("tracking_consent.json")
    }
}
