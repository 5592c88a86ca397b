package com.ralnenix.blossom.assortment

import androidx.datastore.core.DataStore
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

class AssortmentKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        // Both DataStores are generic over erased types, so the names keep them apart in Koin.
        // This qualifier must match the one passed to SuspendableEntryStorage below.
        single<DataStore<Entry?>>(named(ENTRY_STORAGE)) { get<AssortmentDataStoreFactory>().ofEntry() }
        // The lookup uses ENTRY_STORAGE, the qualifier the DataStore<Entry?> above is registered
        // under.
        single<EntryStorage> { SuspendableEntryStorage(get(named(ENTRY_STORAGE))) }
        single<AssortmentRepository> {
            AssortmentRepositoryImplementation(
                configuration = get(),
                entryStorage = get(),
                apolloClients = get(),
            )
        }
        single<Predicate<TabId>> { TabIdPredicate(enabledTabs = setOf(AssortmentTabIds.Assortment)) }

        single<DataStore<AssortmentItem.Id?>>(named(LAST_SELECTED_ITEM)) {
            get<AssortmentDataStoreFactory>().ofAssortmentItemId()
        }

        // Takes the same LAST_SELECTED_ITEM qualifier as the DataStore<AssortmentItem.Id?>
        // registered above.
        filterTabSelection(LAST_SELECTED_ITEM, AssortmentTabIds.Assortment)
        tabTitle(AssortmentTabIds.Assortment) { R.string.assortment_tab_title }
        tabIcon(AssortmentTabIds.Assortment) { R.drawable.ic_h_round_square }

        destination<NavKeys.Assortment> {
            DestinationBinding.withProvider<DestinationProvider.Screen.Page, AssortmentDestinationProviderImplementation>()
        }

        feature<AssortmentFeatureConfiguration>()
    }

    private companion object {
        const val ENTRY_STORAGE = "assortment_entry_storage"
        const val LAST_SELECTED_ITEM = "assortment_last_selected_item"
    }
}
