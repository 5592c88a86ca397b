/*
 * Many small factory and setter bodies sit behind one two-argument function, and switching_field
 * picks which body runs on each call. Branches that cast receiver to a Koin Scope build SDK
 * objects by pulling their dependencies from that scope, so the module only passes its scope and
 * parameters. Branches that cast receiver to MarkerNode either store a callback on the node or
 * push a value to the marker by writing it into a parcel sent with a numeric code.
 */
package com.ralnenix.appkit

import android.content.Context
import android.os.RemoteException
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.okio.OkioSerializer
import androidx.datastore.core.okio.OkioStorage
import coil3.network.HttpException
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.maps.zzaf
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.MarkerNode
import com.google.maps.android.compose.MarkerState
import com.ralnenix.appkit.base.file.AndroidFileSystem
import com.ralnenix.appkit.base.http.OGAppKitHeaders
import com.ralnenix.appkit.base.lifecycle.AndroidApplicationLifecycleContributor
import com.ralnenix.appkit.base.util.InstallationIdProviderImpl
import com.ralnenix.appkit.deals.OGDealsImpl
import com.ralnenix.appkit.deals.config.DealsConfigProvider
import com.ralnenix.appkit.deals.data.DealsNetworkDataSource
import com.ralnenix.appkit.deals.data.DealsRepositoryImpl
import com.ralnenix.appkit.l10n.OGL10nImplDelegate
import com.ralnenix.appkit.l10n.config.OGL10nConfigProvider
import com.ralnenix.appkit.l10n.data.LocalAssetsTranslationDataResolver
import com.ralnenix.appkit.l10n.data.RemoteFirestoreRepository
import com.ralnenix.appkit.l10n.data.RemoteTranslationDataResolver
import com.ralnenix.appkit.l10n.data.ResourceTranslationDataResolverImpl
import com.ralnenix.appkit.l10n.resolver.DefaultResolver
import com.ralnenix.appkit.resources.OGResourcesImpl
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import io.ktor.client.plugins.api.createClientPlugin
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import okio.BufferedSink
import okio.BufferedSource
import okio.FileSystem
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

// Bundles several two-argument lambdas; switching_field selects which body runs.
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalUuidApi::class)
class OGAppKitSdkLambdas(val switching_field: Int) : (Any?, Any?) -> Any? {
    /**
     * Both arguments are cast without checks, so a receiver or value of the wrong type for the
     * chosen branch fails with ClassCastException.
     */
    override fun invoke(receiver: Any?, value: Any?): Any? {
        when (this.switching_field) {
            0 -> {
                // With a SupervisorJob, one failed child coroutine ends without cancelling its
                // siblings or the job itself.
                return SupervisorJob()
            }

            1 -> {
                val node = receiver as MarkerNode
                val floatValue = value as Float
                val marker = node.marker
                // Calls the marker delegate directly with transaction code 27
                try {
                    // The parcel comes from the delegate and is filled with the float before it is
                    // sent with the code. The branch returns Unit once the call completes.
                    val delegate: zaa = marker.zza as zzaf
                    val parcel = delegate.zza_4()
                    parcel.writeFloat(floatValue)
                    delegate.zzc(parcel, 27)
                    return Unit
                } catch (e: RemoteException) {
                    // A RemoteException from the call is rethrown wrapped in HttpException, so
                    // callers see that type instead.
                    throw HttpException(e)
                }
            }

            2 -> {
                val node = receiver as MarkerNode
                // This stores the listener on the node without touching the marker, and branches 3
                // to 7 do the same for the other callbacks and the nullable composable content.
                node.onMarkerClick = value as (Marker) -> Boolean
                return Unit
            }

            3 -> {
                val node = receiver as MarkerNode
                node.onInfoWindowClick = value as (Marker) -> Unit
                return Unit
            }

            4 -> {
                val node = receiver as MarkerNode
                node.onInfoWindowClose = value as (Marker) -> Unit
                return Unit
            }

            5 -> {
                val node = receiver as MarkerNode
                node.onInfoWindowLongClick = value as (Marker) -> Unit
                return Unit
            }

            6 -> {
                val node = receiver as MarkerNode
                node.infoContent = value as (@Composable (Marker) -> Unit)?
                return Unit
            }

            7 -> {
                val node = receiver as MarkerNode
                node.infoWindow = value as (@Composable (Marker) -> Unit)?
                return Unit
            }

            8 -> {
                val node = receiver as MarkerNode
                val floatValue = value as Float
                val marker = node.marker
                // Calls the marker delegate directly with transaction code 25
                try {
                    val delegate: zaa = marker.zza as zzaf
                    val parcel = delegate.zza_4()
                    parcel.writeFloat(floatValue)
                    delegate.zzc(parcel, 25)
                    return Unit
                } catch (e: RemoteException) {
                    throw HttpException(e)
                }
            }

            9 -> {
                val node = receiver as MarkerNode
                val offset = value as Offset
                val x = offset.x
                val y = offset.y
                val marker = node.marker
                // Calls the marker delegate directly with transaction code 19
                try {
                    val delegate: zaa = marker.zza as zzaf
                    val parcel = delegate.zza_4()
                    parcel.writeFloat(x)
                    parcel.writeFloat(y)
                    delegate.zzc(parcel, 19)
                    return Unit
                } catch (e: RemoteException) {
                    throw HttpException(e)
                }
            }

            10 -> {
                val node = receiver as MarkerNode
                // The parcel carries the flag as an int, so true is sent as 1 and false as 0.
                val booleanValue = if (value as Boolean) 1 else 0
                val marker = node.marker
                // Calls the marker delegate directly with transaction code 9
                try {
                    val delegate: zaa = marker.zza as zzaf
                    val parcel = delegate.zza_4()
                    parcel.writeInt(booleanValue)
                    delegate.zzc(parcel, 9)
                    return Unit
                } catch (e: RemoteException) {
                    throw HttpException(e)
                }
            }

            11 -> {
                // Ignores receiver and returns only the position held by the MarkerState passed as
                // value.
                return (value as MarkerState).position
            }

            12 -> {
                val scope = receiver as Scope
                // This wraps the singleton Job from branch 0, so cancelling that Job cancels every
                // coroutine launched in this scope. The context has no dispatcher, so launches use
                // Dispatchers.Default.
                return CoroutineScope(scope.get<Job>())
            }

            13 -> {
                val scope = receiver as Scope
                // The nil UUID string is the default value DataStore reports while the file does
                // not exist yet.
                val initialValue = Uuid.NIL.toString()
                val fileSystem = scope.get<AndroidFileSystem>()
                val json = Json.Default
                // Adapts the JSON reader and writer to DataStore, so reads decode the whole file
                // and writes store the encoded string.
                val serializer = object : OkioSerializer<String> {
                    override val defaultValue: String = initialValue

                    override suspend fun readFrom(source: BufferedSource): String {
                        return JsonDataStoreReader(source).read()
                    }

                    override suspend fun writeTo(t: String, sink: BufferedSink) {
                        JsonDataStoreWriter(json, t, sink).write()
                    }
                }
                // Path provider variant 0 places the file at installationId.json in the app's
                // files directory. DataStore allows only one active instance per file, and that is
                // why this is registered as a single.
                return DataStoreFactory.create(
                    storage = OkioStorage(
                        fileSystem = FileSystem.SYSTEM,
                        serializer = serializer,
                        producePath = JsonDataStorePathProvider(fileSystem, 0)
                    )
                )
            }

            14 -> {
                val scope = receiver as Scope
                // Looks up the DataStore under the String type qualifier, since Koin finds that
                // definition only with the same qualifier.
                return InstallationIdProviderImpl(
                    scope.get<DataStore<String>>(qualifier = TypeQualifier(String::class))
                )
            }

            15 -> {
                val scope = receiver as Scope
                // Each call resolves the app info provider and the shared installation id
                // provider, and Koin runs this branch on every lookup because headers are a
                // factory.
                return OGAppKitHeaders(
                    scope.get<AndroidAppInfoProvider>(),
                    scope.get<InstallationIdProviderImpl>()
                )
            }

            16 -> {
                // androidContext() fails when Koin was started without an Android context.
                return AndroidAppInfoProvider((receiver as Scope).androidContext())
            }

            17 -> {
                // Resolves the Context registered in Koin through a plain get.
                return AndroidFileSystem((receiver as Scope).get<Context>())
            }

            18 -> {
                return AndroidApplicationLifecycleContributor()
            }

            19 -> {
                val scope = receiver as Scope
                // The deals objects form a chain. OGDealsImpl needs the config and the repository,
                // and the repository built in branch 21 needs the network data source built in
                // branch 22.
                return OGDealsImpl(
                    scope.get<DealsConfigProvider>(),
                    scope.get<DealsRepositoryImpl>()
                )
            }

            20 -> {
                return DealsConfigProvider()
            }

            21 -> {
                val scope = receiver as Scope
                return DealsRepositoryImpl(
                    scope.get<DealsConfigProvider>(),
                    scope.get<DealsNetworkDataSource>()
                )
            }

            22 -> {
                val scope = receiver as Scope
                val configProvider = scope.get<DealsConfigProvider>()
                // The headers are resolved only once here. This data source keeps that one
                // OGAppKitHeaders instance for all its requests, even though headers are declared
                // as a factory.
                val headers = scope.get<OGAppKitHeaders>()
                // The plugin's config lambda returns the resolved headers, so pluginConfig inside
                // the plugin is that OGAppKitHeaders object.
                return DealsNetworkDataSource(
                    configProvider,
                    createClientPlugin("OGAppKitHeaders", { headers }) {
                        // Before each request is sent, every name and value pair from the headers
                        // is appended. Append adds a value rather than replacing one, so a name
                        // that is already present ends up with two values.
                        onRequest { request, _ ->
                            pluginConfig.headers.forEach { (name, headerValue) ->
                                request.headers.append(name, headerValue)
                            }
                        }
                    }
                )
            }

            23 -> {
                // Takes the first list element and strips one trailing s, so a list starting with
                // "deals" yields "deal". An empty list throws NoSuchElementException.
                return ((value as List<*>).first() as String).removeSuffix("s")
            }

            24 -> {
                // Same as branch 23: "items" becomes "item", and a word without a trailing s comes
                // back unchanged.
                return ((value as List<*>).first() as String).removeSuffix("s")
            }

            25 -> {
                return ResourceTranslationDataResolverImpl((receiver as Scope).androidContext())
            }

            26 -> {
                val scope = receiver as Scope
                // Both remote translation classes take the scope from getCoroutineScope and the
                // l10n config. The resolver in branch 27 also takes the repository built here.
                return RemoteFirestoreRepository(
                    scope.getCoroutineScope(),
                    scope.get<OGL10nConfigProvider>(),
                )
            }

            27 -> {
                val scope = receiver as Scope
                return RemoteTranslationDataResolver(
                    scope.getCoroutineScope(),
                    scope.get<OGL10nConfigProvider>(),
                    scope.get<RemoteFirestoreRepository>()
                )
            }

            28 -> {
                val scope = receiver as Scope
                return OGL10nImplDelegate(
                    scope.get<OGL10nConfigProvider>(),
                    scope.get<DefaultResolver>()
                )
            }

        }

        // Reached for any switching_field above 28 or below 0, since no branch matches those
        // values.
        val scope = receiver as Scope
        return LocalAssetsTranslationDataResolver(
            scope.getCoroutineScope(),
            scope.get<OGL10nConfigProvider>(),
            scope.get<OGResourcesImpl>()
        )
    }
}
