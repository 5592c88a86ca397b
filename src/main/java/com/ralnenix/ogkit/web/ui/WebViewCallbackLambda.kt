/*
 * Takes one untyped argument, casts it to the shape that kind selects, and passes it or a value
 * built from it to the stored callback. An argument of the wrong type fails with a
 * ClassCastException before the callback runs.
 */
package com.ralnenix.ogkit.web.ui

import com.ralnenix.blossom.assortment.data.Tab
import com.ralnenix.blossom.assortment.ui.AssortmentContract
import com.ralnenix.blossom.storefinder.ui.overview.components.StoreClusterItem
import com.ralnenix.ogkit.web.webview.OGKitWebView

/** Single-argument callback adapter; [kind] selects which argument shape is forwarded to [callback]. */
class WebViewCallbackLambda(
    val callback: Function1<Any?, Any?>?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            // Kind 0 is the only branch that accepts a null callback; the other branches throw at
            // the non-null assertion.
            0 -> {
                val view = value as OGKitWebView
                callback?.invoke(view)
                Unit
            }
            1 -> {
                val tab = value as Tab
                callback!!.invoke(tab)
                Unit
            }
            // Wraps the tab in a TabSelection event, so the callback gets an event rather than the
            // tab.
            2 -> {
                val tab = value as Tab
                val selection = AssortmentContract.AssortmentEvent.TabSelection(tab)
                callback!!.invoke(selection)
                Unit
            }
            // Passes on only the item's storesModel and returns true, where the other kinds return
            // Unit.
            3 -> {
                val item = value as StoreClusterItem
                val storesModel = item.storesModel
                callback!!.invoke(storesModel)
                true
            }
            4 -> {
                val enabled = value as Boolean
                callback!!.invoke(enabled)
                Unit
            }
            else -> {
                // Any kind not matched above lands here and acts like kind 0, except that a null
                // callback throws.
                val view = value as OGKitWebView
                callback!!.invoke(view)
                Unit
            }
        }
}
