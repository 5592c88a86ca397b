/*
 * Holds the resumption state of a suspended ConfigFlowCollectorInternal.emit. On resume it stores
 * the result, sets the label's sign bit, and calls emit again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnenix.ogkit.inbox

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConfigFlowCollectorContinuation(
    public val collector: ConfigFlowCollectorInternal,
    continuation: Continuation<Any?>?,
) :
    ContinuationImpl(continuation) {
    public var result: Any? = null
    public var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }

}
