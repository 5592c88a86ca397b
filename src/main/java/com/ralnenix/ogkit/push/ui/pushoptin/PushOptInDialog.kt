/*
 * Hosts the push opt-in screen in a popup dialog and passes it the type from its navigation
 * arguments and a dismiss callback. For the dialog's lifetime, Airship in-app automations are
 * paused: onCreate sets both the stored paused flag and the engine's execution flag, and onDestroy
 * clears both before the superclass teardown.
 */
package com.ralnenix.ogkit.push.ui.pushoptin

import android.os.Bundle

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.navArgs

import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.airship.getInAppAutomation
import com.ralnenix.ogkit.ui.ComposeDialogFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope

import kotlinx.coroutines.flow.update

import org.koin.android.ext.android.inject

public class PushOptInDialog : ComposeDialogFragment() {

  private val navArgs: PushOptInNavArgs by navArgs()

  private val airshipProvider: AirshipProvider by inject()

  override val dialogType: ComposeDialogFragment.DialogType = DialogType.Popup

  @Composable
  override fun Content(
    catalogScope: CatalogScope,
    showTopDivider: Boolean,
    contentPadding: PaddingValues,
  ) {
    PushOptInScreen(
      catalogScope = catalogScope,
      showTopDivider = showTopDivider,
      contentPadding = contentPadding,
      type = navArgs.type,
      onDismiss = remember(this) { ::dismissAllowingStateLoss },
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Pause InApp-Automations while the dialog is shown.
    airshipProvider.getInAppAutomation().let {
      // Both flags are written under the automation object's lock, which the resume block in
      // onDestroy also takes, so a pause and a resume cannot interleave.
      synchronized(it) {
        it.dataStore.put("com.urbanairship.iam.paused", true)
        it.engine.isExecutionPaused.update { true }
      }
    }
  }

  override fun onDestroy() {
    // Resume InApp-Automations
    airshipProvider.getInAppAutomation().let {
      synchronized(it) {
        it.dataStore.put("com.urbanairship.iam.paused", false)
        it.engine.isExecutionPaused.update { false }
      }
    }
    super.onDestroy()
  }
}
