package com.ralnenix.ogkit.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Configuration of push notifications and of the screens that ask for the opt-in.
 *
 * @property[showOptInDialogAfterCheckout] Offer the opt-in after a completed checkout.
 * @property[isPushGeneric] Whether the push settings describe push in general terms.
 * @property[deliveryStatusItemEnabled] Whether the opt-in screen lists delivery status pushes.
 * @property[showGoToSettingsDialog] Whether a denied system permission leads to the settings dialog.
 */
@Serializable
data class PushFeatureConfiguration(
    val showOptInDialogAfterCheckout: Boolean = true,
    val isPushGeneric: Boolean = true,
    val deliveryStatusItemEnabled: Boolean = false,
    val showGoToSettingsDialog: Boolean = true,
    override val isEnabled: Boolean = true,
    override val identifier: String = "push",
) : FeatureConfiguration
