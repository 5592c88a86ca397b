/*
 * Models a native inbox message as a tree of UI elements: headlines, paragraphs, images, image
 * elements, buttons, and galleries that hold other elements. Each Section class takes a flat
 * element list and copies the first element of each type it needs into typed fields, which fixes
 * its layout. Equality and hashing go by content throughout: byte arrays by their contents, and
 * sections by their picked fields only.
 */
package com.ralnenix.ogkit.inbox.nativeMessage.data

sealed interface NativeMessageUIElement {

    data class Headline(val text: String): NativeMessageUIElement

    data class Paragraph(val text: String): NativeMessageUIElement

    sealed interface Image {
        /**
         * A data class would compare the array by reference, so equality, hashing and text are
         * written by hand over the array contents.
         */
        class Encoded(val bytes: ByteArray): Image {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Requires exactly the same runtime class before the cast below, not just any
                // Image.
                if (other == null || this::class != other::class) return false
                other as Encoded

                // Compares byte by byte, so two instances over separate arrays holding equal bytes
                // are equal.
                if (!bytes.contentEquals(other.bytes)) return false

                return true
            }

            override fun hashCode(): Int {
                // contentHashCode matches contentEquals, so equal byte contents hash alike in sets
                // and maps.
                return bytes.contentHashCode()
            }

            override fun toString(): String {
                // Prints only the array size, so a 1024-byte image shows as Encoded(bytes={length=
                // 1024}) instead of its raw bytes.
                return "Encoded(bytes={length= ${bytes.size}})"
            }
        }
        data class Url(val url: String): Image
    }

    /**
     * Text and link may be null, and the image is either encoded bytes or a URL.
     */
    data class ImageElement(val image: Image, val text: String?, val link: String?): NativeMessageUIElement

    /**
     * The list is typed for any element, so it can hold more than image elements; equality follows
     * list equality, order included.
     */
    data class Gallery(val imageElements: ArrayList<NativeMessageUIElement>): NativeMessageUIElement

    data class Button(val text: String, val url: String): NativeMessageUIElement

    // Each section takes the first element of every required type from the list;
    // a missing element fails the cast.
    interface Section {
        class TitleTextButton(list: ArrayList<NativeMessageUIElement>): Section {

            /**
             * Properties initialise top to bottom, so when several types are missing, the first
             * one listed here is the cast that throws. Later elements of a type already taken are
             * ignored, and list order matters only among elements of one type.
             */
            val title: Headline = list.firstOrNull { it is Headline } as Headline
            val description: Paragraph = list.firstOrNull { it is Paragraph } as Paragraph
            val button: Button = list.firstOrNull { it is Button } as Button

            /**
             * Compares only the picked fields, so sections built from lists with different extra
             * elements can still be equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TitleTextButton) return false
                if (title != other.title) return false
                if (description != other.description) return false
                if (button != other.button) return false
                return true
            }

            /**
             * Folds each field's hash with multiplier 31, in the same order that equals checks the
             * fields, so equal sections get equal hashes.
             */
            override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + description.hashCode()
                result = 31 * result + button.hashCode()
                return result
            }

            override fun toString(): String {
                return "TitleTextButton(title=$title, description=$description, button=$button)"
            }
        }

        /**
         * Needs a Headline and a Gallery somewhere in the list, in any order.
         */
        class TitleImages(list: ArrayList<NativeMessageUIElement>): Section {

            val title: Headline = list.firstOrNull { it is Headline } as Headline
            val gallery: Gallery = list.firstOrNull { it is Gallery } as Gallery

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TitleImages) return false
                if (title != other.title) return false
                if (gallery != other.gallery) return false
                return true
            }

            override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + gallery.hashCode()
                return result
            }

            override fun toString(): String {
                return "TitleImages(title=$title, gallery=$gallery)"
            }
        }

        /**
         * Needs an ImageElement, Headline, Paragraph and Button, and the image field is checked
         * first in equality and hashing.
         */
        class ImageTitleTextButton(list: ArrayList<NativeMessageUIElement>): Section {

            val image: ImageElement = list.firstOrNull { it is ImageElement } as ImageElement
            val title: Headline = list.firstOrNull { it is Headline } as Headline
            val description: Paragraph = list.firstOrNull { it is Paragraph } as Paragraph
            val button: Button = list.firstOrNull { it is Button } as Button

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ImageTitleTextButton) return false
                if (image != other.image) return false
                if (title != other.title) return false
                if (description != other.description) return false
                if (button != other.button) return false
                return true
            }

            override fun hashCode(): Int {
                var result = image.hashCode()
                result = 31 * result + title.hashCode()
                result = 31 * result + description.hashCode()
                result = 31 * result + button.hashCode()
                return result
            }

            override fun toString(): String {
                return "ImageTitleTextButton(image=$image, title=$title, description=$description, button=$button)"
            }
        }

        /**
         * Works like the section above, but takes a Gallery in place of the single ImageElement.
         */
        class ImagesTitleTextButton(list: ArrayList<NativeMessageUIElement>): Section {

            val gallery: Gallery = list.firstOrNull { it is Gallery } as Gallery
            val title: Headline = list.firstOrNull { it is Headline } as Headline
            val description: Paragraph = list.firstOrNull { it is Paragraph } as Paragraph
            val button: Button = list.firstOrNull { it is Button } as Button

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ImagesTitleTextButton) return false
                if (gallery != other.gallery) return false
                if (title != other.title) return false
                if (description != other.description) return false
                if (button != other.button) return false
                return true
            }

            override fun hashCode(): Int {
                var result = gallery.hashCode()
                result = 31 * result + title.hashCode()
                result = 31 * result + description.hashCode()
                result = 31 * result + button.hashCode()
                return result
            }

            override fun toString(): String {
                return "ImagesTitleTextButton(gallery=$gallery, title=$title, description=$description, button=$button)"
            }
        }

        companion object
    }
}
