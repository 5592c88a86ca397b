package com.ralnenix.ogkit.navigation

/**
 * Navigates to the destination that the url handlers give for [url], opened from [referer];
 * nothing happens when no handler takes it. [args] reach the handlers as text parameters.
 * [isSecureFilePath] and [keepSourceInStack] are accepted for the callers but change nothing here.
 */
fun Navigator.navigate(
    url: String,
    referer: String? = null,
    isSecureFilePath: Boolean = false,
    keepSourceInStack: Boolean = false,
    args: Map<String, Any?>? = null,
) {
    val parameter = args.orEmpty().mapValues { it.value.toString() }
    getWebNavigation(url = url, path = referer, parameter = parameter)?.let { navigate(it) }
}
