/*
 * Chooses between two nullable FeatureConfiguration values as a three-argument suspend function:
 * invoke stores both arguments on a fresh instance and runs invokeSuspend at once, which returns
 * the first unless it is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnenix.ogkit.inbox

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class InboxConfigFlowSuspendLambda(completion: Continuation<Any?>?) : SuspendLambda(3, completion), Function3<FeatureConfiguration?, FeatureConfiguration?, Continuation<Any?>, Any?> {

   @JvmField
   var `L$0`: FeatureConfiguration? = null

   @JvmField
   var `L$1`: FeatureConfiguration? = null

   public override fun invoke(p1: FeatureConfiguration?, p2: FeatureConfiguration?, p3: Continuation<Any?>): Any? {
      // A fresh instance per call keeps each pair of arguments separate from other calls on this
      // object.
      val lambda = InboxConfigFlowSuspendLambda(p3)
      lambda.`L$0` = p1
      lambda.`L$1` = p2
      return lambda.invokeSuspend(Result.success<Any?>(Unit))
   }

   // Prefers the first configuration and falls back to the second one.
   public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
      // Rethrows a failed result; the call from invoke always passes success.
      `$result`.getOrThrow()
      // Both null gives null.
      return this.`L$0` ?: this.`L$1`
   }
}
