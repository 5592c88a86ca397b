package com.ralnenix.blossom.tracking

import androidx.datastore.core.DataStore
import com.ralnenix.blossom.web.WebBridgePropertyContributor
import com.ralnenix.ogkit.base.resilience.Either
import java.util.UUID
import kotlinx.coroutines.flow.first

/**
 * Web Bridge property contributor that provides the installation id.
 *
 * @param dataStore - the data store where the installation id is stored
 */
class InstallationIdWebBridgePropertyContributor(private val dataStore: DataStore<UUID>) : WebBridgePropertyContributor {

    /**
     * Reads the UUID from the store and writes it back to the DataStore.
     *
     * @return the installation id
     */
    suspend fun getOrCreate(): UUID = dataStore.data.first().also { uuid ->
        dataStore.updateData { uuid }
    }

    /**
     * Always succeeds, sending the UUID in its standard hyphenated text form. getOrCreate writes
     * the read value back, so a default value not yet on disk is persisted and later reads return
     * the same id.
     */
    override suspend fun onRetrieveWebBridgeProperty(): Either.Success<String> = Either.Success(getOrCreate().toString())

}
