package com.ralnenix.blossom.base.network

import android.net.Uri

/**
 * The cookie domain for this URI: its last two host labels with a leading dot, e.g.
 * ".shop.example" for "https://www.shop.example/". Null without a host of at least two labels.
 */
val Uri.baseDomain: String?
    get() {
        val labels = host?.split('.')?.filter { it.isNotEmpty() } ?: return null
        if (labels.size < 2) return null
        return "." + labels.takeLast(2).joinToString(".")
    }
