package com.ralnenix.ogkit.base

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * Serves resources in the locale last passed to [setLocale]; until then the base context's
 * resources are used.
 */
class LocaleContextWrapper(newBase: Context) : ContextWrapper(newBase) {

    private var localizedResources: Resources? = null

    fun setLocale(locale: Locale) {
        val configuration = Configuration(baseContext.resources.configuration)
        configuration.setLocale(locale)
        localizedResources = baseContext.createConfigurationContext(configuration).resources
    }

    override fun getResources(): Resources = localizedResources ?: super.getResources()
}
