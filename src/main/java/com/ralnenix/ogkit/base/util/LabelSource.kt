/*
 * Describes a label as a string resource id, a resource name looked up at runtime, or literal
 * text; resolve turns any of these forms into text using a Context.
 */
package com.ralnenix.ogkit.base.util

import android.content.Context

import androidx.annotation.StringRes

import kotlinx.serialization.Serializable

import timber.log.Timber

@Serializable
sealed interface LabelSource {
    @Serializable
    data class Resource(@StringRes val stringResId: Int) : LabelSource

    @Serializable
    data class String(val name: kotlin.String) : LabelSource

    @Serializable
    data class ResourceName(val stringResName: kotlin.String) : LabelSource
}

fun LabelSource.resolve(context: Context): kotlin.String = when (this) {
    is LabelSource.Resource -> context.getString(stringResId)
    is LabelSource.ResourceName -> {
        val id = context.resources.getIdentifier(stringResName, "string", context.packageName)
        when {
            // getIdentifier gives 0 for an unknown name, which logs an error and resolves to an
            // empty string.
            id > 0 -> context.getString(id)
            else -> {
                Timber.e("Could not find string resource with name %s", stringResName)
                ""
            }
        }
    }
    is LabelSource.String -> name
}
