/*
 * Registers a catalog renderer for OnboardingBackgroundSpec that tracks a welcome screen view and
 * draws the onboarding background. On tablets it shows the first tablet welcome image from the
 * theme assets. On phones it resolves a video resource through two levels of theme attributes,
 * turns it into an android.resource URI and plays it, falling back to the first phone welcome
 * image when no resource resolves. Either asset is overlaid with a dark gradient at the top and
 * bottom, drawn by the private helpers below.
 */
package com.ralnenix.blossom.ogkitcompat.onboarding.components

import android.content.ContentResolver
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.getResourceIdOrThrow
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.ogkitcompat.onboarding.OnboardingConfiguration
import com.ralnenix.blossom.tracking.composable.TrackEvent
import com.ralnenix.blossom.ui.components.video.Video
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.onboarding.elements.OnboardingBackgroundSpec
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import es.bonprix.bonprix.R
import timber.log.Timber
import com.ralnenix.blossom.app.R as BlossomAppR
import com.ralnenix.blossom.ui.R as BlossomUiR

/**
 * Displays the onboarding background asset.
 *
 * The background asset to display depends on whether we run on a tablet or phone.
 * For tablets, an image from the theme assets is shown. Otherwise, the video from the
 * styleable is used as the background asset for onboarding, falling back to an image.
 */
internal class OnboardingBackgroundVideo(
    private val welcomeContent: OnboardingConfiguration
) : ElementCatalogContributorImpl({
    register<OnboardingBackgroundSpec> { spec ->
        TrackEvent(View.Screen.Welcome)
        val context = LocalContext.current
        val content = run {
            // The boolean comes from resources, so resource qualifiers decide which branch runs.
            val isTablet = context.resources.getBoolean(BlossomUiR.bool.isTablet)
            if (isTablet) {
                // first() throws if the tablet asset list is empty.
                OnboardingConfiguration.Content.Image(Theme.assets.welcomeView.tablet.first())
            } else {
                // -1 is the "no video" sentinel and stays so if any theme lookup below throws.
                var videoIdentifier = -1
                try {
                    // The theme attribute holds a style resource id, and that style is then read
                    // against the BlossomOnboardingTheme styleable to find the video.
                    val themeAttributes = context.theme
                        .obtainStyledAttributes(intArrayOf(R.attr.ogkit_onboarding_theme))
                    val onboardingAttributes = try {
                        context.obtainStyledAttributes(
                            themeAttributes.getResourceIdOrThrow(0),
                            BlossomAppR.styleable.BlossomOnboardingTheme
                        )
                    } finally {
                        // Recycling in finally releases the first TypedArray even when
                        // getResourceIdOrThrow throws because the attribute is unset.
                        themeAttributes.recycle()
                    }
                    // Falls back to -1 when the onboarding style does not set backgroundVideo.
                    videoIdentifier = onboardingAttributes.getResourceId(
                        BlossomAppR.styleable.BlossomOnboardingTheme_onboarding_backgroundVideo,
                        -1
                    )
                    onboardingAttributes.recycle()
                } catch (exception: IllegalArgumentException) {
                    // The onboarding theme attribute is not set; keep -1.
                }
                // With id -1, getResourcePackageName throws NotFoundException, which is logged and
                // yields null, so a missing video also logs an error before falling back to the
                // image.
                val videoUri = videoIdentifier.let {
                    try {
                        Uri.Builder()
                            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                            .authority(context.resources.getResourcePackageName(it))
                            .appendPath(context.resources.getResourceTypeName(it))
                            .appendPath(context.resources.getResourceEntryName(it))
                            .build()
                    } catch (exception: Resources.NotFoundException) {
                        Timber.e(exception, "Failed to get URI for resource with id $it")
                        null
                    }

                }

                // A null URI selects the phone image. Otherwise the resolved video is used.
                when (val videoSource = videoUri) {
                    null -> OnboardingConfiguration.Content.Image(Theme.assets.welcomeView.phone.first())
                    else -> OnboardingConfiguration.Content.Video(videoSource)
                }
            }
        }
        when (content) {
            is OnboardingConfiguration.Content.Video -> Video(
                videoUrl = content.source.toString(),
                modifier = Modifier.drawWithContent {
                    // Content is drawn first so both gradients paint over it.
                    drawContent()
                    topGradient()
                    bottomGradient()
                }
            )

            is OnboardingConfiguration.Content.Image -> {
                // Recomputed here because the phone image fallback also reaches this branch.
                val isTablet = context.resources.getBoolean(BlossomUiR.bool.isTablet)
                val isLandscape =
                    LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
                // In tablet landscape, TopCenter keeps the image's top edge while Crop trims the
                // overflowing height; all other cases crop evenly around the center.
                val alignment = if (isTablet && isLandscape) Alignment.TopCenter else Alignment.Center
                Image(
                    painter = content.image.painter,
                    contentDescription = null,
                    modifier = Modifier
                        .drawWithContent {
                            drawContent()
                            topGradient()
                            bottomGradient()
                        }
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    alignment = alignment,
                )
            }
        }
    }
})

/**
 * Fills the whole draw area, going from GRADIENT_COLOR at the top edge to transparent at 25% of
 * the height.
 */
private fun ContentDrawScope.topGradient() {
    drawRect(
        brush = Brush.verticalGradient(
            0f to Color(GRADIENT_COLOR),
            TOP_GRADIENT_HEIGHT to Color.Transparent,
        )
    )
}

/**
 * Transparent down to half the height, then darkens to GRADIENT_COLOR at the bottom edge.
 */
private fun ContentDrawScope.bottomGradient() {
    drawRect(
        brush = Brush.verticalGradient(
            BOTTOM_GRADIENT_HEIGHT to Color.Transparent,
            1f to Color(GRADIENT_COLOR),
        )
    )
}

/**
 * Gradient stops are fractions of the drawn height, from 0 at the top to 1 at the bottom.
 */
private const val TOP_GRADIENT_HEIGHT = 0.25f
private const val BOTTOM_GRADIENT_HEIGHT = 0.5f;
/**
 * The ARGB value is black with alpha 0xB2 (178 of 255), about 70% opacity.
 */
private const val GRADIENT_COLOR = 0xB2000000
