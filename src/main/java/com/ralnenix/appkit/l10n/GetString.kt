package com.ralnenix.appkit.l10n

import org.koin.mp.KoinPlatformTools

/**
 * The text for [key] from the app's [OGL10n].
 */
fun getString(key: String): String =
    KoinPlatformTools.defaultContext().get().get<OGL10n>().getString(key)
