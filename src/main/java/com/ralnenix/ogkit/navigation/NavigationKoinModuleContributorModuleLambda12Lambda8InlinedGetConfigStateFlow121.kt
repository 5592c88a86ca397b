/*
 * Keeps an emit on `$owner` resumable. The incoming result is stored, the label's sign bit is set,
 * and emit is called again with this object as its continuation.
 */
package com.ralnenix.ogkit.navigation

import com.ralnenix.ogkit.inbox.InboxKoinModuleContributorModuleLambda13Lambda7InlinedGetConfigFlow42
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class NavigationKoinModuleContributorModuleLambda12Lambda8InlinedGetConfigStateFlow121(
    public val `$owner`: InboxKoinModuleContributorModuleLambda13Lambda7InlinedGetConfigFlow42,
    `$completion`: Continuation<Any?>?,
) : ContinuationImpl(`$completion`) {
    /**
     * Initially 0. After a resumption from label 0 it reads -2147483648, which is
     * Integer.MIN_VALUE itself.
     */
    public var label: Int = 0

    public var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended emit
        label = label or Integer.MIN_VALUE
        return `$owner`.emit(null, this@NavigationKoinModuleContributorModuleLambda12Lambda8InlinedGetConfigStateFlow121)
    }
}
