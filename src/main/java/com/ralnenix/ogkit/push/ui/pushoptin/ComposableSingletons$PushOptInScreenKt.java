/*
 * Creates one shared ComposableLambdaImpl around the close-icon drawer during class
 * initialisation, so every reader of lambda_1 gets the same instance.
 */
package com.ralnenix.ogkit.push.ui.pushoptin;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$PushOptInScreenKt {
   public static final ComposableLambdaImpl lambda_1;

   static {
      ComposableSingletons$PushOptInScreenKt$lambda_1$1 closeIcon = ComposableSingletons$PushOptInScreenKt$lambda_1$1.INSTANCE;
      lambda_1 = new ComposableLambdaImpl(closeIcon, 1900462094, false);
   }
}
