package com.ralnenix.blossom.search.repository

import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.blossom.search.repository.data.shortcuts.Shortcut
import com.ralnenix.blossom.ui.ImageSource
import com.ralnenix.ogkit.base.util.LabelSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The shortcuts of the search configuration.
 */
class FeatureConfigShortcutsContributor(searchConfig: Flow<SearchFeatureConfig>) : SearchShortcutContributor {
    override val shortcuts: Flow<List<Shortcut>> = searchConfig.map { config ->
        config.shortcuts.map {
            Shortcut(
                // the l10n key wins over the plain label, an icon URL over an icon name
                label = it.l10n?.let { key -> LabelSource.ResourceName(key) } ?: LabelSource.String(it.label.orEmpty()),
                icon = it.iconUrl?.let { url -> ImageSource.Url(url) } ?: ImageSource.ResourceName(it.iconName.orEmpty()),
                url = it.url,
            )
        }
    }
}
