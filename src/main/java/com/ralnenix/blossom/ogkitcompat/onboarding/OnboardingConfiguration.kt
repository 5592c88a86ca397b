package com.ralnenix.blossom.ogkitcompat.onboarding

import android.net.Uri
import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * Configuration of the onboarding's welcome content.
 */
class OnboardingConfiguration {

    /** What the onboarding background shows: an image or a video. */
    sealed class Content {
        data class Image(val image: AssetDefinition) : Content()

        data class Video(val source: Uri) : Content()
    }
}
