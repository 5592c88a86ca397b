/*
 * Holds the state of one suspended emit on the collector and, when resumed, passes the outcome
 * back into that same collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnenix.ogkit.push

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes the collector's emit after it has suspended.
class ConfigStateFlowEmitContinuation2(
    val collector: ConfigFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0

    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits, so a label of 0 becomes Int.MIN_VALUE.
        label = label or Int.MIN_VALUE
        // emit's return value is returned unchanged, whether it is a suspension or a finished
        // result.
        return collector.emit(null, this)
    }
}
