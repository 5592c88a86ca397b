package com.ralnenix.blossom.promobanner

/**
 * A reason to tell the user about a promo code: [trigger] is the voucher code or page that caused
 * it, [success] whether the code applies.
 */
internal data class TriggerEvent(
    val trigger: String,
    val success: Boolean,
)
