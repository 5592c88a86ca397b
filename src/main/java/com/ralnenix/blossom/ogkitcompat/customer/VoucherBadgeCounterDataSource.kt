package com.ralnenix.blossom.ogkitcompat.customer

import coil3.util.withInitialValue
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

internal class VoucherBadgeCounterDataSource(
    webBridgeEventDispatcher: WebBridgeEventDispatcher
) {
    /**
     * Keeps only voucher badge events and forwards each count as given, with no range or sign
     * check.
     */
    val badgeCounter: Flow<Int> = webBridgeEventDispatcher.bridgeEvents
        .filterIsInstance<WebBridgeEvent.Badge.Voucher>()
        .map { it.count }
        .withInitialValue()
}
