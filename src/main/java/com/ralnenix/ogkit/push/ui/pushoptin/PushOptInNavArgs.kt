/*
 * Carries the opt-in type as a navigation argument by parcelling the whole object into a bundle
 * under one fixed key, which fromBundle reads back.
 */
package com.ralnenix.ogkit.push.ui.pushoptin

import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

import com.ralnenix.ogkit.navigation.NavArgs

import kotlinx.parcelize.Parcelize

@Parcelize
public data class PushOptInNavArgs(var type: Type) : NavArgs, Parcelable {

  override fun toBundle(): Bundle = bundleOf(KEY to this)

  /**
   * Custom holds a caller-supplied title, items and origin, while the other variants carry no
   * data.
   */
  public sealed class Type : Parcelable {
    @Parcelize
    public data class Custom(
      val title: String,
      val items: ArrayList<Usp>,
      val origin: String,
    ) : Type()

    @Parcelize
    public data object CheckoutPush : Type()

    @Parcelize
    public data object PrePush : Type()

    @Parcelize
    public data object ReavailabilityPush : Type()
  }

  public companion object {

    private const val KEY: String = "PushOptInNavArgs"

    @JvmStatic
    public fun fromBundle(bundle: Bundle): PushOptInNavArgs {
      // Throws IllegalStateException if the key is absent or holds another class.
      return BundleCompat.getParcelable(bundle, KEY, PushOptInNavArgs::class.java)
        ?: error("NavArgs are not present")
    }
  }
}
