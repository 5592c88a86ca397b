/*
 * Parcelable icon reference: either a local drawable resource id or a URL, each subclass
 * parcelized separately.
 */
package com.ralnenix.ogkit.push.ui.pushoptin

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

sealed class UspIconSource : Parcelable {
    @Parcelize
    data class StaticIcon(@DrawableRes val drawableId: Int) : UspIconSource()
    @Parcelize
    data class UrlIcon(val url: String) : UspIconSource()
}
