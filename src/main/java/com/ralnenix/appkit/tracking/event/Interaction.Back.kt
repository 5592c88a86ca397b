/*
 * Defines a closed set of serializable tracking events, each fixing the category, optional
 * scenario, detail and optional label that its supertype carries.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

@Serializable
public sealed class Interaction(
  public val category: String,
  public val scenario: String?,
  public val detail: String,
  public val label: String?,
) {
  @Serializable
  public data object Back : Interaction(category = "Navigation", scenario = null, detail = "Back", label = null)

  @Serializable
  public data object BasketLogin : Interaction(category = "Cart", scenario = null, detail = "Login", label = null)

  /**
   * The scenario text is built from the step, so currentStep 3 gives "Step 3"; Continue below
   * follows the same pattern.
   */
  @Serializable
  public data class BraFittingGuideClose(
      val currentStep: Int,
  ) : Interaction(category = "BraFittingGuide", scenario = "Step $currentStep", detail = "Close", label = null)

  @Serializable
  public data class BraFittingGuideContinue(
      val currentStep: Int,
  ) : Interaction(category = "BraFittingGuide", scenario = "Step $currentStep", detail = "Continue", label = null)

  /**
   * This is the only case in the set that fills in a label.
   */
  @Serializable
  public data object BraFittingGuideFinishInspiration : Interaction(category = "BraFittingGuide", scenario = null, detail = "Finish", label = "Inspiration")
}
