package com.ralnenix.ogkit.onboarding

import android.os.Bundle
import androidx.fragment.app.commit
import com.ralnenix.ogkit.base.BaseActivity

/**
 * Shows the [OnboardingFragment] in place of the regular app start; the fragment finishes it.
 */
class OnboardingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(android.R.id.content, OnboardingFragment())
            }
        }
    }
}
