/*
 * Forwards app tracking events and user properties to Airship, gated by a feature configuration
 * read from a state flow on each call. An event is sent only if its name maps to true in the
 * config's event mapping. User info becomes contact attributes and tag groups, views become screen
 * tracking, and purchases and basket additions become retail custom events. Attribute keys are
 * translated through the config's attribute mapping, and unmapped keys are dropped. Enabling or
 * disabling the service switches Airship's analytics privacy feature and either identifies or
 * resets the contact.
 */
package com.ralnenix.blossom.airship.tracking

import com.ralnenix.blossom.airship.AirshipTrackingFeatureConfiguration
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.user.api.UserInfo
import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.airship.airship
import com.ralnenix.ogkit.tracking.api.AddToBasketEvent
import com.ralnenix.ogkit.tracking.api.PurchaseEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.TrackingEvent
import com.ralnenix.ogkit.tracking.api.TrackingService
import com.ralnenix.ogkit.tracking.api.UserProperty
import com.ralnenix.ogkit.tracking.api.ViewEvent
import com.urbanairship.PrivacyManager
import com.urbanairship.analytics.CustomEvent
import com.urbanairship.channel.AttributeEditor
import kotlinx.coroutines.flow.StateFlow

class AirshipTrackingService(
    private val configFlow: StateFlow<AirshipTrackingFeatureConfiguration>,
    private val airshipProvider: AirshipProvider,
    private val userDispatcher: UserDispatcher,
    trackingDealer: TrackingDealer
) : TrackingService(trackingDealer,false,listOf("airship")){

    /**
     * Event carrying the user's profile; performTrackEvent forwards it only when "user_info" is
     * mapped to true in the event mapping.
     */
    data class UserInfoEvent(val userInfo: UserInfo) : TrackingEvent {
        override val name: String = "user_info"
    }

    /**
     * Writes to channel attributes, not contact attributes. The key passes through the attribute
     * mapping, so a property whose key is unmapped is skipped without error.
     */
    override fun performSetUserProperty(userProperty: UserProperty) {
        val channel = airshipProvider.airship.channel
        channel.editAttributes().apply { updateAttribute(userProperty.key, userProperty.value) }.apply()
    }

    override fun performTrackEvent(trackingEvent: TrackingEvent) {
        // Only events enabled in the configured mapping are forwarded to Airship
        val eventIdMapping = configFlow.value.eventIdMapping
        // Names missing from the mapping count as disabled.
        val trackEvent = eventIdMapping.getOrDefault(trackingEvent.name, false)
        if (!trackEvent) {
            return
        }
        when (trackingEvent) {
            is UserInfoEvent -> {
                val userInfo = trackingEvent.userInfo
                with(airshipProvider.airship.contact) {
                    editAttributes().apply {
                        updateAttribute("firstName", userInfo.firstName)
                        updateAttribute("lastName", userInfo.lastName)
                        updateAttribute("gender", userInfo.gender)
                        updateAttribute("birthday", userInfo.birthday)
                        // Free-form attributes bypass the attribute mapping and are written under
                        // their own keys.
                        userInfo.attributes.forEach { updateAttributeValue(it.key, it.value) }
                    }.apply()
                    editTagGroups().apply {
                        userInfo.tags.forEach {
                            // Tags are only added here, so tags that disappear from the user info
                            // stay on the contact.
                            addTags(it.key, it.value.toSet())
                        }
                    }.apply()
                }
            }

            is ViewEvent -> {
                airshipProvider.airship.analytics.trackScreen(trackingEvent.view)
            }

            is PurchaseEvent -> {
                // An empty purchase list records nothing. The total sums amount times quantity
                // over items that have an amount, and a missing quantity counts as 1; for example,
                // 10.0 x 2 plus 5.0 with no quantity gives 25.0. The first item's order ID becomes
                // the transaction ID, or an empty string if it has none.
                trackingEvent.purchaseData.takeIf { it.isNotEmpty() }?.let { purchaseCompletedItemList ->
                    val totalAmount = purchaseCompletedItemList.filter { it.itemAmount != null }
                        .sumOf { (it.itemAmount ?: 0.0) * (it.itemQuantity ?: 1) }.toBigDecimal()
                    val orderId = purchaseCompletedItemList.first().orderId
                    airshipProvider.airship.analytics.recordCustomEvent(
                        CustomEvent.Builder("purchased").apply {
                            value = totalAmount
                            addProperty(true)
                            transactionId = orderId.orEmpty()
                            templateType = "retail"
                        }.build()
                    )
                }
            }
            is AddToBasketEvent -> {
                airshipProvider.airship.analytics.recordCustomEvent(
                    CustomEvent.Builder("added_to_cart").apply {
                        addProperty(false)
                        templateType = "retail"
                    }.build()
                )
            }
        }
    }

    override fun onIsEnabledChanged(isEnabled: Boolean) {
        if (isEnabled) {
            airshipProvider.airship.privacyManager.enable(PrivacyManager.Feature.ANALYTICS)
            // The contact is identified only for a non-empty user ID; a null user or an empty ID
            // leaves the contact as it is.
            userDispatcher.userInfo.value?.id?.takeIf { it.isNotEmpty() }?.let { airshipProvider.airship.contact.identify(it) }
        } else {
            airshipProvider.airship.privacyManager.disable(PrivacyManager.Feature.ANALYTICS)
            airshipProvider.airship.contact.reset()
        }
    }

    override fun trySetEnabled(): Boolean {
        return configFlow.value.isEnabled
    }

    fun AttributeEditor.updateAttribute(
        key: String,
        value: Any?
    ) {
        configFlow.value.attributeIdMapping[key]?.let {
            updateAttributeValue(it, value)
        }
    }


}
