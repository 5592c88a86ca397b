/*
 * Declares the Koin module for the SDK's shared objects, and each definition hands its
 * construction to a numbered branch of OGAppKitSdkLambdas along with the Koin scope and
 * parameters.
 */
package com.ralnenix.appkit

import androidx.datastore.core.DataStore
import com.ralnenix.appkit.base.http.OGAppKitHeaders
import com.ralnenix.appkit.base.util.InstallationIdProviderImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module

@Suppress("UNCHECKED_CAST")
public val baseModule: Module = module {
    single<Job> { OGAppKitSdkLambdas(0).invoke(this, it) as Job }
    single<CoroutineScope> { OGAppKitSdkLambdas(12).invoke(this, it) as CoroutineScope }
    // The String qualifier must match the one the installation id provider uses to look up this
    // DataStore.
    single<DataStore<String>>(TypeQualifier(String::class)) {
        OGAppKitSdkLambdas(13).invoke(this, it) as DataStore<String>
    }
    single<InstallationIdProviderImpl> { OGAppKitSdkLambdas(14).invoke(this, it) as InstallationIdProviderImpl }
    // This is a factory, so every lookup builds new headers, while the singles above are created
    // once and reused.
    factory<OGAppKitHeaders> { OGAppKitSdkLambdas(15).invoke(this, it) as OGAppKitHeaders }
}
