package com.ralnenix.blossom.ui.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * The NavController of this fragment, or null when the fragment is not part of a navigation graph.
 */
fun Fragment.safeFindNavController(): NavController? = try {
    findNavController()
} catch (e: IllegalStateException) {
    null
}
