/*
 * Resumes a suspended ConfigCollector emit, holding its label and result between suspension and
 * resume.
 */
package com.ralnenix.ogkit.inbox

internal class ConfigFlowContinuation(val owner: ConfigCollector, completion: kotlin.coroutines.Continuation<kotlin.Any?>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var label: kotlin.Int = 0

    var result: kotlin.Result<kotlin.Any?> = kotlin.Result.success(null)

    override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
        this.result = result;
        // Flags the call as a resumption of the suspended emit
        this.label = this.label or kotlin.Int.MIN_VALUE;
        // Each resume calls emit anew with a null value and this continuation.
        return this.owner.emit(value = null, this);
    }

}
