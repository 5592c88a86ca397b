/*
 * Checks that the caching repository answers a failing request with the value it saved earlier,
 * but only while that value is younger than the expiry duration. A helper primes a new on-disk
 * preferences store with one successful request and waits for the background work the repository
 * starts in the given scope. It then returns a function that repeats the same cached call with
 * whatever request block it is given.
 */
package com.ralnenix.ogkit.base.resilience

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import java.net.UnknownHostException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LocalStorageCachingRepositoryTest {

    /**
     * A request that always fails with an unknown-host error, which the repository is expected to
     * report as NoInternetConnectionError once nothing fresh is cached.
     */
    private val failure: suspend () -> Either<OGKitError, String> = { Either.Error(UnknownHostException("offline").toOGKitError()) }

    /** A repository that has cached [value] from a successful request; it returns the call for the next request. */
    private fun repositoryWith(value: String, expireAfter: Duration): suspend (suspend () -> Either<OGKitError, String>) -> Either<OGKitError, String> {
        // createTempFile reserves a unique name, and deleting the file lets DataStore create it,
        // so every call of the helper starts with an empty store.
        val file = File.createTempFile("cache", ".preferences_pb").apply { delete() }
        val dataStore = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + Job())) { file }
        val repository = LocalStorageCachingRepository(CachingLocalDataSource(dataStore))
        val job = Job()
        val scope = CoroutineScope(Dispatchers.IO + job)
        runBlocking {
            repository.cache(String.serializer(), "key", expireAfter, scope) { Either.Success(value) }
            // The cache write runs as a child of job inside scope. Joining those children makes
            // sure the value is saved before the helper returns, so the failing call that follows
            // finds it.
            job.children.toList().joinAll()
        }
        return { block -> repository.cache(String.serializer(), "key", expireAfter, scope, block) }
    }

    @Test
    fun aFailedRequestFallsBackToTheCachedValueOnlyWhileItIsFresh() = runBlocking {
        val fresh = repositoryWith("saved", 1.hours)
        assertEquals(Either.Success("saved"), fresh(failure))

        // With Duration.ZERO the saved value is already stale when it is read, so the network
        // error comes through instead of "saved".
        val expired = repositoryWith("saved", Duration.ZERO)
        val result = expired(failure)
        assertTrue(result is Either.Error && result.value is OGKitError.NetworkException.NoInternetConnectionError)
    }
}
