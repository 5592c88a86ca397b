/*
 * Registers the push screens in a navigation graph, with the opt-in as a dialog destination and
 * settings as a fragment destination, each keyed by a resource id.
 */
package com.ralnenix.ogkit.push.ui.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment

import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInDialog
import com.ralnenix.ogkit.push.ui.settings.PushSettingsFragment

import es.bonprix.bonprix.R

public class PushNavGraphContributor : NavGraphContributor {
  override fun createNavGraphEntries(navGraphBuilder: NavGraphBuilder) = with(navGraphBuilder) {
    // Popup-style destination.
    dialog<PushOptInDialog>(R.id.pushOptIn)
    fragment<PushSettingsFragment>(R.id.pushSettings)
  }
}
