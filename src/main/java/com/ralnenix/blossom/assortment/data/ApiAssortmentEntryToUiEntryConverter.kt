package com.ralnenix.blossom.assortment.data

import com.ralnenix.blossom.assortment.api.ApiAssortmentEntry
import com.ralnenix.blossom.assortment.api.ApiAssortmentImage
import com.ralnenix.blossom.ui.ImageSource
import com.ralnenix.ogkit.base.util.LabelSource

/**
 * Converter class responsible for transforming [ApiAssortmentEntry] objects into
 * [UIAssortmentEntry] objects for UI presentation.
 *
 * This class handles the conversion of API-level data models to UI-level data models,
 * including the processing of tabs, banners, text entries, images, and sections.
 */
class ApiAssortmentEntryToUiEntryConverter {

    /**
     * Processes a list of API assortment entries and converts them to UI assortment entries.
     *
     * This function separates tab entries from non-tab entries and processes them accordingly.
     * If tab entries are present, the first banner entry of the list becomes the default banner
     * of the tab container.
     *
     * @param apiEntries The list of API assortment entries to process.
     * @return A list of converted UI assortment entries.
     */
    fun convert(apiEntries: List<ApiAssortmentEntry>): List<UIAssortmentEntry> {
        val tabEntries = mutableListOf<ApiAssortmentEntry>()
        var nonTabEntries = mutableListOf<ApiAssortmentEntry>()

        apiEntries.forEach { entry ->
            if (entry.displayType?.type == "tab") tabEntries.add(entry) else nonTabEntries.add(entry)
        }

        val defaultBanner: ApiAssortmentEntry? = if (tabEntries.isNotEmpty()) {
            // The default banner is the first "banner" entry anywhere in the input list. It is
            // picked only when tabs exist, and it is removed from the non-tab entries so it is not
            // rendered a second time. Without tabs, every banner stays in normal order.
            val arrangedEntries = apiEntries.firstOrNull { it.type == "banner" }
            if (arrangedEntries != null) {
                nonTabEntries = nonTabEntries.minus(arrangedEntries).toMutableList()
            }
            arrangedEntries
        } else {
            null
        }
        val uiEntries = mutableListOf<UIAssortmentEntry>()

        // Process tab entries if any exist
        if (tabEntries.isNotEmpty()) {
            // Tab children always become text entries, whatever their type. Their own children go
            // through a full recursive convert, so a nested list gets its own tab container and
            // default banner.
            val tabs = tabEntries.map { tabEntry ->

                Tab(
                    labelSource = label(tabEntry),
                    teaser = image(tabEntry),
                    children = tabEntry.children?.map { nestedChild ->
                        UIAssortmentEntry.Text(
                            targetUrl = nestedChild.url.orEmpty(),
                            labelSource = label(nestedChild),
                            highlighted = nestedChild.displayType?.type == "highlighted",
                            imageSource = nestedChild.icon?.let { image(it) },
                            children = nestedChild.children?.let { convert(it) }.orEmpty()
                        )
                    }.orEmpty(),
                    default = tabEntry.displayType?.defaultSelection ?: false
                )
            }
            // The tab container is always the first output entry, before all non-tab entries,
            // wherever the tabs appeared in the input.
            uiEntries += UIAssortmentEntry.TabContainer(
                tabs = tabs,
                teaserOverride = defaultBanner?.let { bannerImage(it) }
            )
        }
        uiEntries += nonTabEntries.mapNotNull {
            when {
                // Branch order matters. A banner without a resolved state falls through to the
                // teaser, section and text checks. A teaser takes precedence over the "section"
                // type.
                it.type == "banner" && it.resolvedState != null -> {
                    bannerImage(it)
                }

                it.teaser?.imageName != null || it.teaser?.url != null -> image(it)

                it.type == "section" -> UIAssortmentEntry.Section(
                    label(it),
                    it.children?.let { conv -> convert(conv) }.orEmpty()
                )

                else -> {
                    // Entries with neither a label nor an l10n key, including blank ones, are
                    // dropped. Entries with only a blank l10n key are also dropped.
                    val hasTitle = !it.label.isNullOrBlank() ||
                            !it.l10n.isNullOrBlank()
                    if (!hasTitle) return@mapNotNull null
                    UIAssortmentEntry.Text(
                        targetUrl = it.url.orEmpty(),
                        labelSource = label(it),
                        highlighted = it.displayType?.type == "highlighted",
                        imageSource = it.icon?.let { image(it) },
                        children = it.children?.let { conv -> convert(conv) }.orEmpty()
                    )
                }
            }
        }
        return uiEntries
    }

    /**
     * Converts an API assortment entry to a UI image representation.
     *
     * @param entry The API assortment entry to convert.
     * @return A UI image representation of the entry, or null if the entry has no teaser.
     */
    fun image(entry: ApiAssortmentEntry): UIAssortmentEntry.Image? {
        // Entries without a teaser produce no image.
        val teaser = entry.teaser ?: return null
        val image = when {
            // Only the "square" style class gives a square image. Any other value, or no style,
            // gives a wide image.
            teaser.style?.styleClass == "square" -> UIAssortmentEntry.Image.Square(
                imageUrl = image(teaser),
                targetUrl = entry.url.orEmpty(),
                children = entry.children?.let { convert(it) }.orEmpty(),
                labelSource = label(entry)
            )

            else -> UIAssortmentEntry.Image.Wide(
                imageUrl = image(teaser),
                targetUrl = entry.url.orEmpty(),
                children = entry.children?.let { convert(it) }.orEmpty(),
                labelSource = label(entry)
            )
        }
        return image
    }

    companion object {

        /**
         * Converts an API assortment image to an image source.
         *
         * @param image The API assortment image to convert.
         * @return An image source representation.
         */
        fun image(image: ApiAssortmentImage): ImageSource {
            // A resource name takes precedence over a URL. If both are missing, the result is a
            // URL source with an empty string.
            return image.imageName
                ?.let { ImageSource.ResourceName(drawableResName = it) }
                ?: ImageSource.Url(url = image.url.orEmpty())
        }

        /**
         * Converts an API assortment entry to a banner UI representation.
         *
         * @param entry The API assortment entry to convert.
         * @return A UI banner representation of the entry, or null if no resolved state exists.
         */
        fun bannerImage(entry: ApiAssortmentEntry): UIAssortmentEntry.Image.Banner? {
            val state = entry.resolvedState ?: return null
            // Same precedence as the companion image: resource name first, then the URL,
            // defaulting to empty.
            val imageSource = state.imageName?.let { ImageSource.ResourceName(drawableResName = it) }
                ?: ImageSource.Url(url = state.imageUrl.orEmpty())
            val label = state.title?.let { LabelSource.String(it) }
            val subTitle = state.subtitle?.let { LabelSource.String(it) }
            return UIAssortmentEntry.Image.Banner(
                imageUrl = imageSource,
                targetUrl = state.url.orEmpty(),
                title = label,
                subtitle = subTitle,
                id = entry.id.orEmpty()
            )
        }

        /**
         * Converts an API assortment entry to a label source.
         *
         * @param entry The API assortment entry to convert.
         * @return A label source representation.
         */
        fun label(entry: ApiAssortmentEntry): LabelSource = when {
            // A non-blank l10n key always wins over the plain label, even when both are set.
            !entry.l10n.isNullOrBlank() -> {
                LabelSource.ResourceName(entry.l10n)
            }

            else -> LabelSource.String(entry.label.orEmpty())
        }
    }
}
