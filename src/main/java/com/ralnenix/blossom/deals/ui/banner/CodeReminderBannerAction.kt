/*
 * Adapts a code and its copy callback into a banner provider that renders the deals code reminder
 * banner, ignoring the catalog scope.
 */
package com.ralnenix.blossom.deals.ui.banner

import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.web.banner.ComposableProvider

public class CodeReminderBannerAction(private val code: String, private val onCopyCode: (String) -> Unit) :
    ComposableProvider() {
    @Composable
    override fun Content(scope: CatalogScope) {
        DealsCodeReminderBanner(code, onCopyCode)
    }
}
