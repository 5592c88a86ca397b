/*
 * Builds the Koin module for tracking. It provides a single file-backed DataStore that holds the
 * installation UUID under a UUID type qualifier. It also binds a per-lookup
 * WebBridgePropertyContributor that reads from that store. The contributor must resolve the store
 * with the same qualifier, or Koin finds no matching definition.
 */
package com.ralnenix.blossom.tracking

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import com.ralnenix.blossom.web.WebBridgePropertyContributor
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.bind
import org.koin.dsl.module
import java.util.UUID

class TrackingKoinModuleContributor : KoinModuleContributor {

    /**
     * This module declares no other contributors it depends on.
     */
    override fun dependencies(): List<KoinModuleContributor> {
        return listOf()
    }

    override fun module(): Module = module {
        // One UUID store per Koin container, persisted under the file name "installationId"; a new
        // installation draws its id as the default value.
        single<DataStore<UUID>>(TypeQualifier(UUID::class)) {
            // One random UUID is drawn when the singleton is created. It serves both as the value
            // when no file exists and as the replacement after corruption.
            val defaultValue = UUID.randomUUID()
            DataStoreFactory.create(
                serializer = object : Serializer<UUID> {
                    override val defaultValue: UUID = defaultValue
                    override suspend fun readFrom(input: InputStream): UUID =
                        try {
                            // The id is stored as a JSON string literal, meaning the UUID text in
                            // quotes. Malformed JSON or a non-UUID string raises
                            // IllegalArgumentException, since kotlinx SerializationException
                            // extends it. That becomes a CorruptionException, which the handler
                            // below resolves by writing the default.
                            UUID.fromString(Json.decodeFromString<String>(input.readBytes().decodeToString()))
                        } catch (e: IllegalArgumentException) {
                            throw CorruptionException("Cannot read installation id.", e)
                        }
                    override suspend fun writeTo(t: UUID, output: OutputStream) {
                        // This uses the same quoted-string format that readFrom expects.
                        output.write(Json.encodeToString(t.toString()).encodeToByteArray())
                    }
                },
                corruptionHandler = ReplaceFileCorruptionHandler { defaultValue },
                produceFile = { androidContext().dataStoreFile("installationId") },
            )
        }

        // A new contributor per lookup, handing the installation id to the web bridge.
        factory { InstallationIdWebBridgePropertyContributor(get(TypeQualifier(UUID::class))) } bind WebBridgePropertyContributor::class
    }
}
