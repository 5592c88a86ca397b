/*
 * Another suspended-state holder for a ConfigCollector emit, with the same layout as
 * ConfigCollectorContinuation.
 */
package com.ralnenix.ogkit.inbox

internal class ConfigCollectorContinuationSecond(val owner: ConfigCollector, completion: kotlin.coroutines.Continuation<kotlin.Any?>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var label: kotlin.Int = 0

    var result: kotlin.Result<kotlin.Any?> = kotlin.Result.success(null)

    override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
        this.result = result;
        // Flags the call as a resumption of the suspended emit
        this.label = this.label or kotlin.Int.MIN_VALUE;
        // Re-enters emit with a null value, so the resumed outcome reaches it only through result,
        // stored just above.
        return this.owner.emit(value = null, this);
    }

}
