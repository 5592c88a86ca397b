/*
 * Registers push-related objects in a Koin module: a push-permission URL handler built from two
 * live configuration flows, a web-bridge event also exposed as PostCreate, a static
 * promotion-layer repository and a named preferences DataStore. It names the library's push
 * contributor as a dependency.
 */
package com.ralnenix.blossom.push

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.push.webbridge.PushPromotionTriggerWebBridgeEvent
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.push.PushFeatureConfiguration
import com.ralnenix.ogkit.push.ui.pushoptin.CustomPromotionLayerDataRepository
import org.koin.core.module.Module
import org.koin.core.module.dsl.new
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

public class PushKoinModuleContributor : KoinModuleContributor {
  /**
   * The fully qualified name is needed because this class has the same simple name as the library
   * contributor it depends on.
   */
  override fun dependencies(): List<Class<out KoinModuleContributor>> =
      listOf(com.ralnenix.ogkit.push.PushKoinModuleContributor::class.java)

  override fun module(): Module = module {
    single {
      // Each configuration is passed as a state flow rather than a snapshot, so the handler can
      // read the current value at use time.
      HandlePushPermissionUrl(
        get(),
        getConfigStateFlow<PushPermissionDialogFeatureConfig>(),
        getConfigStateFlow<PushFeatureConfiguration>(),
        get(),
      )
    }
        .bind(UrlHandler::class)
    // new fills each constructor parameter with get(), and the bind below also makes the singleton
    // resolvable as PostCreate.
    single { new(::PushPromotionTriggerWebBridgeEvent) }
        .bind(PostCreate::class)
    single<CustomPromotionLayerDataRepository> { new(::StaticPromotionLayerDataRepository) }
    // Preferences store holding the state of the push opt-in banner
    single(qualifier = named(DATASTORE_PUSH_OPT_IN_BANNER)) {
      PreferenceDataStoreFactory
          .create(
            produceFile = { get<Context>().preferencesDataStoreFile(DATASTORE_PUSH_OPT_IN_BANNER) },
        )
    }
  }

  private companion object {
    private const val DATASTORE_PUSH_OPT_IN_BANNER: String = "push_opt_in_banner_state"
  }
}
