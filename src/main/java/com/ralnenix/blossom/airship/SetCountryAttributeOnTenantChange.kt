/*
 * After Airship take-off, copies the current tenant's country code into an Airship channel
 * attribute and rewrites it each time the tenant changes.
 */
package com.ralnenix.blossom.airship

import android.content.Context
import com.ralnenix.blossom.push.R
import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.airship.airship
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.tenant.getCountryCode
import timber.log.Timber

internal class SetCountryAttributeOnTenantChange(
    private val tenantRepository: TenantRepository,
    private val context: Context,
    private val airshipProvider: AirshipProvider
) : AirshipInitializerAction {

    override suspend fun doAfterAirshipTakeOff() {
        // collect suspends this call for as long as tenantFlow keeps emitting, so every new tenant
        // triggers another write.
        tenantRepository.tenantFlow.collect { tenant ->
            val attributeKey = context.getString(R.string.push_device_info_shop_country)
            // A blank resource value turns the feature off, and nothing is logged or written.
            if (attributeKey.isNotBlank()) {
                val value = tenant.getCountryCode()
                Timber.i("updateCountryCode %s => %s", attributeKey, value)
                // Attribute edits only take effect once apply() commits the editor.
                airshipProvider.airship.channel.editAttributes().apply {
                    setAttribute(attributeKey, value)
                }.apply()
            }
        }
    }
}
