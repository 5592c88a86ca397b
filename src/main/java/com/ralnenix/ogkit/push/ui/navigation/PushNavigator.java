/*
 * Holds a Navigator, an AppSchemeProvider and a feature configuration Flow for push screens. It
 * has no methods of its own, so callers read these public final fields directly.
 */
package com.ralnenix.ogkit.push.ui.navigation;

import com.ralnenix.ogkit.base.AppSchemeProvider;
import com.ralnenix.ogkit.navigation.Navigator;
import com.ralnenix.ogkit.push.data.PushOptInRepository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.CoroutineScope;

public final class PushNavigator {
   public final Navigator navigator;
   public final AppSchemeProvider appSchemeProvider;
   /**
    * A flow of feature configuration values. This class does not collect it; whoever reads the
    * field decides when to collect it.
    */
   public final Flow featureConfig;

   public PushNavigator(Navigator navigator, CoroutineScope coroutineScope, PushOptInRepository pushOptInRepository, AppSchemeProvider appSchemeProvider, Flow featureConfig) {
      super();
      this.navigator = navigator;
      this.appSchemeProvider = appSchemeProvider;
      this.featureConfig = featureConfig;
   }
}
