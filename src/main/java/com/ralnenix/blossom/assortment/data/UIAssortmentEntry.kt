/*
 * Models the UI's assortment as a serializable sealed tree. Capability interfaces (Labeled, Icon,
 * Parent, Image) are mixed into concrete data classes, so code can match on a capability instead
 * of on each class. Parent entries hold children, so entries can nest to any depth.
 */
package com.ralnenix.blossom.assortment.data

import com.ralnenix.blossom.ui.ImageSource
import com.ralnenix.ogkit.base.util.LabelSource
import kotlinx.serialization.Serializable

@Serializable
sealed interface UIAssortmentEntry {
    @Serializable
    sealed interface Labeled : UIAssortmentEntry {
        val labelSource: LabelSource?
    }

    @Serializable
    sealed interface Icon : UIAssortmentEntry

    @Serializable
    sealed interface Parent : UIAssortmentEntry {
        val children: List<UIAssortmentEntry>
    }

    @Serializable
    sealed interface Image : UIAssortmentEntry {
        val imageUrl: ImageSource
        val targetUrl: String

        /**
         * Square requires a label, while Wide, though also Labeled, allows a null one.
         */
        @Serializable
        data class Square(
            override val imageUrl: ImageSource,
            override val targetUrl: String,
            override val children: List<UIAssortmentEntry>,
            override val labelSource: LabelSource
        ) : Parent, Image, Labeled

        @Serializable
        data class Wide(
            override val imageUrl: ImageSource,
            override val targetUrl: String,
            override val children: List<UIAssortmentEntry>,
            override val labelSource: LabelSource?
        ) : Parent, Image, Labeled

        /**
         * Banner is neither Parent nor Labeled, so it is a leaf with its own optional title and
         * subtitle.
         */
        @Serializable
        data class Banner(
            override val imageUrl: ImageSource,
            override val targetUrl: String,
            val title: LabelSource?,
            val subtitle: LabelSource?,
            val id: String,
        ) : Image
    }

    @Serializable
    data class Section(
        override val labelSource: LabelSource,
        override val children: List<UIAssortmentEntry>,
    ) : Parent, Labeled {
        companion object
    }

    /**
     * imageSource is mutable and may be set after construction; as a constructor property it
     * counts in equals and hashCode.
     */
    @Serializable
    data class Text(
        val targetUrl: String,
        val highlighted: Boolean,
        override val children: List<UIAssortmentEntry>,
        override val labelSource: LabelSource,
        var imageSource: ImageSource? = null,
    ) : Icon, Parent, Labeled

    /**
     * teaserOverride defaults to null when no teaser image is given.
     */
    @Serializable
    data class TabContainer(val tabs: List<Tab>, val teaserOverride: UIAssortmentEntry.Image? = null) : UIAssortmentEntry
}
