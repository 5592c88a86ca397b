/*
 * Produces a deals code reminder banner by combining the feature configuration with finished shop
 * events. Each time either source emits, the three conditions are checked in order. The result is
 * either null or a banner action carrying the latest stored code. Copying puts that code on the
 * system clipboard.
 */
package com.ralnenix.blossom.deals.ui.banner

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.blossom.deals.CopyCodeBannerFeatureConfiguration
import com.ralnenix.blossom.web.ShopEvent
import com.ralnenix.ogkit.base.configuration.noneMatch
import com.ralnenix.blossom.web.ShopEventDispatcher
import com.ralnenix.ogkit.web.banner.BannerContributor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance

public class DealsCodeReminderBannerActionProvider(
    private val ogTracking: OGTracking,
    private val shopEvents: ShopEventDispatcher,
    private val codeDealDataStore: CodeDealDataStore,
    private val copyCodeBannerConfig: Flow<CopyCodeBannerFeatureConfiguration>,
    private val context: Context,
) : BannerContributor {

    /**
     * A new combined flow is built on every read of this property, and combine produces nothing
     * until both sources have emitted at least once.
     */
    override val banner: Flow<CodeReminderBannerAction?>
        get() = combine(
            copyCodeBannerConfig,
            shopEvents.shopEvents.filterIsInstance<ShopEvent.Finished>(),
        ) { config, finishedEvent ->
            // condition 1 - feature is enabled
            if (!config.isEnabled) return@combine null

            // condition 2 - current URL is a supported URL
            val finishedUrl = finishedEvent.url ?: return@combine null
            if (finishedUrl.noneMatch(config.supportedUrls)) return@combine null

            // condition 3 - get the latest available code
            val availableCode = codeDealDataStore.getLatestAvailableDealCode() ?: return@combine null

            // The copy callback captures this emission's code, so it copies the code shown even if
            // the store later records a newer one.
            CodeReminderBannerAction(
                code = availableCode,
                onCopyCode = {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(availableCode, availableCode))
                },
            )

        }
}
