/*
 * Declares the Koin bindings for the assortment feature: two file-backed DataStores for the last
 * selected tab and the stored submenu entries, a remote contributor and two configuration-driven
 * contributors, two banner post-processors, and the repository and view model built on them. The
 * repository and the post-processor each gather every binding of their element type, so a
 * contributor or processor added here joins their inputs without further wiring. The private
 * serializers at the end give both DataStores their JSON format and their empty defaults.
 */
package com.ralnenix.blossom.assortment

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.ralnenix.blossom.assortment.api.AssortmentContributor
import com.ralnenix.blossom.assortment.api.AssortmentNavigationHeaderContributor
import com.ralnenix.blossom.assortment.api.AssortmentPostProcessor
import com.ralnenix.blossom.assortment.api.AssortmentRemoteDataSource
import com.ralnenix.blossom.assortment.api.FilterAllBannerPostProcessor
import com.ralnenix.blossom.assortment.api.FilterUnresolvedBannerPostProcessor
import com.ralnenix.blossom.assortment.api.RemoteAssortmentContributor
import com.ralnenix.blossom.assortment.data.ApiAssortmentEntryToUiEntryConverter
import com.ralnenix.blossom.assortment.data.AssortmentRepository
import com.ralnenix.blossom.assortment.data.AssortmentRepositoryImpl
import com.ralnenix.blossom.assortment.data.BottomConfigurationAssortmentContributor
import com.ralnenix.blossom.assortment.data.Tab
import com.ralnenix.blossom.assortment.data.TopConfigurationAssortmentContributor
import com.ralnenix.blossom.assortment.data.UIAssortmentEntry
import com.ralnenix.blossom.assortment.ui.AssortmentViewModel
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.ogkit.base.resilience.LocalStorageCachingRepository
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The module body runs on each call to module(), so every call builds a new Module.
 */
class AssortmentKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        // One instance per processor and contributor class, in the order of their first definition.
        factory { AssortmentPostProcessor(getAll<AssortmentPostProcessor.Processor>().distinctBy { it::class }) }
        // Factory scope, so each injection gets a new converter.
        factory { ApiAssortmentEntryToUiEntryConverter() }
        // Both DataStores are generic over erased types, so the names keep them apart in Koin.
        single<DataStore<Tab?>>(named(LAST_SELECTED_ITEM)) {
            // On a corrupt file, the corruption handler rewrites it with null, so the store reads
            // as no selection instead of throwing.
            DataStoreFactory.create(
                serializer = TabSerializer,
                corruptionHandler = ReplaceFileCorruptionHandler { null },
                produceFile = TabDataStoreFileProvider(androidContext(), LAST_SELECTED_ITEM),
            )
        }
        single<DataStore<Map<String, UIAssortmentEntry.Parent>>>(named(ENTRY_STORAGE)) {
            // On a corrupt file, the corruption handler rewrites it with an empty map, so stored
            // entries are lost but reads keep working.
            DataStoreFactory.create(
                serializer = EntriesSerializer,
                corruptionHandler = ReplaceFileCorruptionHandler { emptyMap() },
                produceFile = EntryDataStoreFileProvider(androidContext(), ENTRY_STORAGE),
            )
        }
        single { AssortmentRemoteDataSource(get()) }
        // The same singleton is also exposed as a NetworkInterceptorContributor, so it can be
        // found among the network interceptor contributors.
        single { AssortmentNavigationHeaderContributor(getConfigStateFlow(), get()) } bind NetworkInterceptorContributor::class
        factory { AssortmentNavGraphContributor() } bind NavGraphContributor::class
        // storedEntryKey comes from the parameters passed at injection; with none of the matching
        // type it is null. The two getConfigStateFlow calls resolve different configurations,
        // chosen by the expected parameter types.
        factory { parameters ->
            AssortmentViewModel(
                assortmentRepository = get(),
                navigator = get(),
                appSchemeProvider = get(),
                networkStateRepository = get(),
                storedEntryKey = parameters.getOrNull(),
                baseUrlConfiguration = getConfigStateFlow(),
                assortmentConfig = getConfigStateFlow(),
                ogTracking = get(),
                appBarActionLocator = get(),
            )
        }
        // Bound as a UrlHandler so it joins the other URL handlers; each lookup creates a new
        // instance.
        factory { AssortmentUrlHandler(getConfigStateFlow()) } bind UrlHandler::class
        single {
            // Single, so one instance and its work in the shared coroutine scope serve the whole
            // app; configFlow and baseUrlFlow are told apart only by their declared types.
            RemoteAssortmentContributor(
                assortmentRemoteDataSource = get(),
                coroutineScope = getCoroutineScope(),
                configFlow = getConfigStateFlow(),
                baseUrlFlow = getConfigStateFlow(),
                cachingRepository = get<LocalStorageCachingRepository>(),
            )
        } bind AssortmentContributor::class
        // This and the next contributor use getConfigFlow rather than the state-flow variant, and
        // both join the repository's contributor list.
        single { TopConfigurationAssortmentContributor(getConfigFlow()) } bind AssortmentContributor::class
        single { BottomConfigurationAssortmentContributor(getConfigFlow()) } bind AssortmentContributor::class
        single<AssortmentRepository> {
            // distinctBy keeps the first binding of each class, so a contributor class bound twice
            // is queried only once; the two stores are looked up by the same names they were
            // declared with.
            AssortmentRepositoryImpl(
                assortmentEntriesContributors = getAll<AssortmentContributor>().distinctBy { it::class },
                apiToDomainModelConverter = get(),
                assortmentPostProcessor = get(),
                dataSourceTab = get(named(LAST_SELECTED_ITEM)),
                dataSourceStoredEntry = get(named(ENTRY_STORAGE)),
            )
        }
        // Both processors are bound as AssortmentPostProcessor.Processor, which adds them to the
        // getAll list of the AssortmentPostProcessor factory.
        single { FilterAllBannerPostProcessor(getConfigFlow()) } bind AssortmentPostProcessor.Processor::class
        single { FilterUnresolvedBannerPostProcessor() } bind AssortmentPostProcessor.Processor::class
    }

    /** The last selected tab as JSON; nothing stored reads as null. */
    private object TabSerializer : Serializer<Tab?> {
        /**
         * DataStore returns this default when no file exists yet.
         */
        override val defaultValue: Tab? = null

        override suspend fun readFrom(input: InputStream): Tab? = readTab(input)

        override suspend fun writeTo(t: Tab?, output: OutputStream) {
            writeTab(t, output)
        }
    }

    /** The entries opened as submenus, by key, as JSON. */
    private object EntriesSerializer : Serializer<Map<String, UIAssortmentEntry.Parent>> {
        override val defaultValue: Map<String, UIAssortmentEntry.Parent> = emptyMap()

        override suspend fun readFrom(input: InputStream): Map<String, UIAssortmentEntry.Parent> =
            readAssortmentEntries(input)

        override suspend fun writeTo(t: Map<String, UIAssortmentEntry.Parent>, output: OutputStream) {
            // Encodes through the ENTRIES map serializer and writes the string as UTF-8 bytes.
            output.write(Json.encodeToString(ENTRIES, t).encodeToByteArray())
        }
    }

    /**
     * Each name below both qualifies a Koin binding and is passed to that store's file provider.
     */
    private companion object {
        const val ENTRY_STORAGE = "assortment_entry_storage"
        const val LAST_SELECTED_ITEM = "assortment_last_selected_item"
        /**
         * Serializer for a map from String keys to Parent entries, used when writing the entry
         * store.
         */
        val ENTRIES = MapSerializer(String.serializer(), UIAssortmentEntry.Parent.serializer())
    }
}
