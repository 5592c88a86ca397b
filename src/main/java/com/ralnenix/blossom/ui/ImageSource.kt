/*
 * Describes where an image comes from (a drawable id, a drawable name or a URL) as a value that
 * can be both parcelled and serialized, and turns any of these into one string through resolve.
 * Resource cases become android.resource URIs via getResUri. A resource that cannot be found
 * yields an empty string instead of an exception.
 */
package com.ralnenix.blossom.ui

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Parcelable
import androidx.annotation.AnyRes
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import timber.log.Timber

@Serializable
sealed interface ImageSource : Parcelable {
    @Parcelize
    @Serializable
    data class Resource(@DrawableRes val drawableId: Int) : ImageSource

    /**
     * Holds the name of a drawable resource, looked up via [Resources.getIdentifier]
     */
    @Parcelize
    @Serializable
    data class ResourceName(val drawableResName: String) : ImageSource

    @Parcelize
    @Serializable
    data class Url(val url: String) : ImageSource

    fun resolve(context: Context): String = when (this) {
        is Resource -> getResUri(context.resources, drawableId)?.toString() ?: ""
        is ResourceName -> {
            // getIdentifier returns 0 when the app's package has no drawable of that name, so the
            // id > 0 check below separates a found name from a missing one.
            val id = context.resources.getIdentifier(drawableResName, "drawable", context.packageName)
            if (id > 0) getResUri(context.resources, id)?.toString() ?: ""
            else {
                Timber.e("Could not find drawable resource with name %s", drawableResName)
                ""
            }
        }

        is Url -> url
    }

    companion object {
        fun getResUri(resources: Resources, @AnyRes id: Int): Uri? = try {
            Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(resources.getResourcePackageName(id))
                .appendPath(resources.getResourceTypeName(id))
                .appendPath(resources.getResourceEntryName(id))
                .build()
        } catch (_: Resources.NotFoundException) {
            null
        }
    }
}
