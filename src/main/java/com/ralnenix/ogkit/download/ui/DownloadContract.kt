package com.ralnenix.ogkit.download.ui

import java.io.File

/** One-off effects of the download screen. */
interface DownloadContract {
    sealed interface Effect {
        /** Leaves the screen when the URL turned out to be no file. */
        data object GoBack : Effect

        /** Hands the downloaded [file] to a viewer. */
        data class OpenFile(val file: File) : Effect
    }
}
