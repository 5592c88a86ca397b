/*
 * Turns voucher badge events arriving over the web bridge into a stream of voucher counts.
 */
package com.ralnenix.blossom.ogkitcompat.customer

import com.ralnenix.ogkit.base.util.withInitialValue
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

class VoucherBadgeCounterDataSource(
    webBridgeEventDispatcher: WebBridgeEventDispatcher
) {
    /**
     * Only WebBridgeEvent.Badge.Voucher events pass the filter, and each one contributes its count
     * to the stream.
     */
    val badgeCounter: Flow<Int> = webBridgeEventDispatcher.bridgeEvents
        .filterIsInstance<WebBridgeEvent.Badge.Voucher>()
        .map { it.count }
        .withInitialValue()
}
