/*
 * Builds the tenant picker's list and records the user's pick. Each item pairs a user-facing
 * tenant with whether it matches the repository's current tenant. The list is a StateFlow that is
 * recomputed on every tenantFlow emission and shared eagerly in viewModelScope, so it has a value
 * before anyone collects it. The initial value is built from the repository's current tenant.
 */
package com.ralnenix.ogkit.tenantselection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnenix.ogkit.base.tenant.DefaultUserFacingTenantsProvider
import com.ralnenix.ogkit.base.tenant.Tenant
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.tenant.getLocale
import com.ralnenix.ogkit.base.tenant.getTenants
import com.ralnenix.ogkit.tracking.api.ClickEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class TenantSelectionViewModel(
    provider: DefaultUserFacingTenantsProvider,
    private val tenantRepository: TenantRepository,
    internal val trackingDealer: TrackingDealer
) : ViewModel() {

    val userFacingTenants: List<Tenant> = provider.tenantsProvider.getTenants()

    val tenantInfo: StateFlow<List<TenantSelectionItem>> =
        tenantRepository.tenantFlow.map { tenant ->
            toItems(userFacingTenants, tenant)
        }.stateIn(
            viewModelScope, SharingStarted.Eagerly, initialValue = toItems(
                provider.tenantsProvider.getTenants(),
                tenantRepository.tenant
            )
        )

    /**
     * The click is tracked before setTenantId, so the event is sent even if writing the new id has
     * side effects.
     */
    fun onTenantSelected(tenant: Tenant) {
        trackingDealer.trackEvent(
            ClickEvent(
                target = "countrySelection",
                additionalParams = mapOf("locale" to tenant.getLocale().toLanguageTag())
            )
        )
        tenantRepository.setTenantId(tenant.identifier)
    }

    private companion object {

        /**
         * Keeps the input order and matches tenants by identifier. For example, tenants [A, B]
         * with B selected give [A false, B true]. If no identifier matches, every item is false.
         */
        fun toItems(tenants: List<Tenant>, selectedTenant: Tenant): ArrayList<TenantSelectionItem> {
            return ArrayList<TenantSelectionItem>(tenants.size).apply {
                tenants.forEach { tenant ->
                    add(TenantSelectionItem(tenant, tenant.identifier == selectedTenant.identifier))
                }
            }
        }
    }
}
