/*
 * Fetches the service navigation entries from the remote API and returns the outcome as an Either
 * instead of letting exceptions escape. The endpoint is read from the configuration's current
 * value on each call, so a configuration change applies to the next fetch.
 */
package com.ralnenix.blossom.account.api

import com.ralnenix.blossom.account.AccountFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.base.resilience.toOGKitError
import com.ralnenix.ogkit.network.SessionRepository
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.cancellation.CancellationException

public class ServiceNavigationEntriesApiDataSource(
    private val sessionRepository: SessionRepository,
    private val config: StateFlow<AccountFeatureConfiguration>,
) {
    public suspend fun getEntries(): Either<OGKitError, List<ApiServiceEntry>> = try {
        val api = sessionRepository.getApi(ServiceNavigationEntriesApi::class.java) as ServiceNavigationEntriesApi
        val result = api.getEntries(config.value.serviceEndpoint)
            .navigationEntries
        Either.Success(result)
    } catch (exception: CancellationException) {
        // Rethrown so coroutine cancellation still propagates instead of being reported as an
        // Error.
        throw exception
    } catch (exception: Throwable) {
        Either.Error(exception.toOGKitError())
    }
}
