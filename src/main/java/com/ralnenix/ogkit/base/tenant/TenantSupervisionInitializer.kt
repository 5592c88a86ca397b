/*
 * Runs at app startup once Koin is ready. It launches a coroutine that collects the tenant
 * repository's flow and throws as soon as any emitted tenant is null.
 */
package com.ralnenix.ogkit.base.tenant

import android.content.Context

import androidx.startup.Initializer

import com.ralnenix.ogkit.base.koin.KoinInitializer

import com.ralnenix.ogkit.base.koin.getCoroutineScope

import kotlinx.coroutines.launch

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext

internal class TenantSupervisionInitializer : Initializer<Unit>, KoinComponent {
    override fun create(context: Context) {
        getCoroutineScope().launch {
            val tenantRepository = get<TenantRepository>()

            tenantRepository.tenantFlow.collect { tenant ->
                checkNotNull(tenant) { "Tenant MUST NOT be null!" }
            }
        }
    }

    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * Listing KoinInitializer makes androidx.startup run it first, so the get call inside create
     * can resolve TenantRepository.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(KoinInitializer::class.java)
    }
}
