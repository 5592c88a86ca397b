/*
 * Holds the animated scale and pan offset for zoomable pager content, along with the allowed zoom
 * steps. Construction rejects an empty or unsorted step list. The animation starts at scale 1 with
 * no offset.
 */
package com.ralnenix.ogkit.gallery

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset

/**
 * Holds and manages the state of zoom.
 *
 * @param zoomLevels Available zoom levels.
 */
public class PagerZoomState(
  public val zoomLevels: List<Float> = listOf(1f, 2f, 3f),
  public val minUnderZoom: Float = Float.MIN_VALUE
) {
  public val initialScale: Float = 1F
  /**
   * A fixed ceiling that does not depend on zoomLevels.
   */
  public val maxOverZoom: Float = 4F

  public val scale: Animatable<Float, AnimationVector1D> = Animatable(initialScale)
  public val offset: Animatable<Offset, AnimationVector2D> = Animatable(Offset.Zero, Offset.VectorConverter)
  /**
   * lazy delays first() until the value is read, which happens after init, so an empty list fails
   * the require check before first() can throw.
   */
  public val firstLevel: Float by lazy { zoomLevels.first() }
  private val lastLevel by lazy { zoomLevels.last() }

  // Number of zoom levels must be greater than 0.
  init {
    require(zoomLevels.isNotEmpty()) { "Must define at least one zoom level." }
    // Duplicates pass because sorting leaves them in place, for example [1, 1, 2]; [1, 3, 2]
    // fails.
    require(zoomLevels.sorted() == zoomLevels) { "Zoom levels must be in ascending order." }
  }
}
