package com.ralnenix.blossom.base.network

import android.net.Uri

/**
 * The cookie domain for this URI: its last two host labels with a leading dot, e.g.
 * ".shop.example" for "https://www.shop.example/", or the host itself when it has one label
 * ("localhost"). Null without a host.
 */
val Uri.baseDomain: String?
    get() {
        val labels = host?.split('.')?.filter { it.isNotEmpty() } ?: return null
        if (labels.size < 2) return labels.singleOrNull()
        return "." + labels.takeLast(2).joinToString(".")
    }
