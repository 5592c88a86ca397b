/*
 * Describes an AR scene to open, as a parcelable custom navigation. equals and hashCode both use
 * the same eight constructor values, so two instances built from the same link compare equal.
 * writeToParcel and CREATOR must keep the same field order and the same encoding for the two
 * nullable Booleans, or values will be read into the wrong fields.
 */
package com.ralnenix.ogkit.navigation

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class ARNavigation(
    val baseUri: Uri,
    val fileUrl: String,
    val resizable: Boolean?,
    val link: Uri?,
    val title: String?,
    val mode: String?,
    val verticalPlacement: Boolean?,
    val sound: Uri?,
) : Navigation.Custom() {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ARNavigation) return false

        if (baseUri != other.baseUri) return false
        if (fileUrl != other.fileUrl) return false
        if (resizable != other.resizable) return false
        if (link != other.link) return false
        if (title != other.title) return false
        if (mode != other.mode) return false
        if (verticalPlacement != other.verticalPlacement) return false
        if (sound != other.sound) return false

        return true
    }

    /**
     * Folds each field in with multiplier 31, and a null field adds 0, so the hash stays
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = baseUri.hashCode()
        result = 31 * result + fileUrl.hashCode()
        result = 31 * result + (resizable?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (mode?.hashCode() ?: 0)
        result = 31 * result + (verticalPlacement?.hashCode() ?: 0)
        result = 31 * result + (sound?.hashCode() ?: 0)
        return result
    }

    /**
     * Each nullable Boolean is written as a presence int, with 0 meaning null, followed by a value
     * int only when present. For example, resizable = false writes 1 then 0, and null writes only
     * 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(baseUri, flags)
        dest.writeString(fileUrl)
        if (resizable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (resizable) 1 else 0)
        }
        dest.writeParcelable(link, flags)
        dest.writeString(title)
        dest.writeString(mode)
        if (verticalPlacement == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (verticalPlacement) 1 else 0)
        }
        dest.writeParcelable(sound, flags)
    }

    override fun toString(): String =
        "ARNavigation(" +
            "baseUri=$baseUri, " +
            "fileUrl=$fileUrl, " +
            "resizable=$resizable, " +
            "link=$link, " +
            "title=$title, " +
            "mode=$mode, " +
            "verticalPlacement=$verticalPlacement, " +
            "sound=$sound)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ARNavigation> = object : Parcelable.Creator<ARNavigation> {
            // Reads the fields in the order written by writeToParcel
            override fun createFromParcel(parcel: Parcel): ARNavigation {
                // The Uri class loader is reused for all three readParcelable calls.
                val loader = Uri::class.java.classLoader
                // baseUri and fileUrl are asserted non-null, so a parcel missing them throws
                // NullPointerException. Each Boolean reads a presence int first and reads the
                // value int only when it is non-zero.
                return ARNavigation(
                    parcel.readParcelable<Uri>(loader)!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readParcelable<Uri>(loader),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readParcelable<Uri>(loader),
                )
            }

            override fun newArray(size: Int): Array<ARNavigation?> = arrayOfNulls(size)
        }
    }
}
