/*
 * Activity that, on creation, switches to edge-to-edge drawing and shows the inflated view-binding
 * root.
 */
package com.ralnenix.blossom.brafittingguide.ui

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.ralnenix.blossom.brafittingguide.databinding.ActivityBraFittingGuideBinding
import com.ralnenix.ogkit.base.BaseActivity

class BraFittingGuideActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // The binding stays local, so later code can't reach its views.
        val binding = ActivityBraFittingGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
