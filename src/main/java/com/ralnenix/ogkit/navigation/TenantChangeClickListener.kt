/*
 * Handles a click on one of the tenant-change dialog's buttons, with the behaviour chosen by the
 * kind given at construction. Positive looks the tenant up again, tracks the click, changes the
 * tenant, reinitialises the session and recreates the foreground activity. Neutral opens the
 * target URI externally as https. Negative does nothing beyond closing. Every click dismisses the
 * dialog.
 */
package com.ralnenix.ogkit.navigation

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.ralnenix.ogkit.base.tenant.getLocale
import com.ralnenix.ogkit.base.tenant.getTenants
import com.ralnenix.ogkit.tracking.api.ClickEvent
import kotlinx.coroutines.launch

internal class TenantChangeClickListener(
    private val activity: NavigationActivity,
    private val data: TenantChangeData,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            POSITIVE_KIND -> {
                val viewModel = activity.viewModel
                // If the tenant list no longer has the target, the click does nothing but dismiss.
                val targetTenant = viewModel.tenantsProvider.getTenants()
                    .firstOrNull { tenant -> tenant.identifier == data.targetTenantId }
                if (targetTenant != null) {
                    viewModel.trackingDealer.trackEvent(
                        ClickEvent(
                            "countrychange_dialog_positive",
                            mapOf("locale" to targetTenant.getLocale().toLanguageTag())
                        )
                    )
                    // This runs in the view model's scope, not the activity's lifecycle scope.
                    viewModel.viewModelScope.launch { viewModel.changeTenantAndLoadUri(data) }
                    viewModel.sessionRepository.initialize(data.targetUri, null)
                    viewModel.tenantRepository.setTenantId(targetTenant.identifier)
                    // Recreate the foreground activity so it picks up the new tenant
                    viewModel.activityListener.currentActivity?.get()?.recreate()
                }
            }
            NEUTRAL_KIND -> {
                val viewModel = activity.viewModel
                viewModel.navigator.navigate(ExternalNavigation(data.targetUri.toHttpsUri(), false, false))
                viewModel.trackingDealer.trackEvent(ClickEvent("countrychange_dialog_neutral", emptyMap()))
            }
            else -> {}
        }
        // Runs for every kind, including negative.
        dialog.dismiss()
    }

    /**
     * Kind values passed by NavigationActivity when building the dialog's buttons.
     */
    companion object {
        const val POSITIVE_KIND = 0
        const val NEUTRAL_KIND = 1
        const val NEGATIVE_KIND = 2
    }
}
