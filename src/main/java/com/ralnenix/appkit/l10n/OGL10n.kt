/*
 * Builds typed accessors over a single string lookup. Each group property creates a fresh
 * L10nGroup that holds the OGL10n and a key prefix, and nested groups extend that prefix with a
 * dot and a segment. Each text property calls getString with the prefix plus its own name. Nothing
 * is cached, so each property access builds new objects and calls getString again.
 */
package com.ralnenix.appkit.l10n

/**
 * Localised texts of the app. Texts are grouped the way their keys are, so
 * `l10n.settings.pushNotification.title` is the text of the key "settings.pushNotification.title".
 */
interface OGL10n {
    /**
     * The text for [key], a dot-separated path such as "error.update.button".
     */
    fun getString(key: String): String

    /**
     * These are getters, not stored values, so an implementing class needs only getString, and
     * each access wraps this again.
     */
    val account: Account get() = Account(this)
    val error: Error get() = Error(this)
    val general: General get() = General(this)
    val productDetail: ProductDetail get() = ProductDetail(this)
    val search: Search get() = Search(this)
    /**
     * Top-level groups fix their prefix to the section name, such as "settings".
     */
    val settings: Settings get() = Settings(this)

    class Account(l10n: OGL10n) : L10nGroup(l10n, "account") {
        // Shares Title, so the key is "account.settings.title".
        val settings get() = Title(l10n, "$path.settings")
    }

    class Error(l10n: OGL10n) : L10nGroup(l10n, "error") {
        val tutorialImage get() = text("tutorialImage")
        /**
         * title and instructions share UpdateConnection, giving keys such as "error.title.update"
         * and "error.instructions.connection".
         */
        val title get() = UpdateConnection(l10n, "$path.title")
        val instructions get() = UpdateConnection(l10n, "$path.instructions")
        /**
         * update and noInternet share Button, so the keys are "error.update.button" and
         * "error.noInternet.button".
         */
        val update get() = Button(l10n, "$path.update")
        val noInternet get() = Button(l10n, "$path.noInternet")
        val generic get() = Generic(l10n, "$path.generic")
        val deviceSupport get() = DeviceSupport(l10n, "$path.deviceSupport")

        /**
         * Nested groups take the full prefix as their path, unlike the top-level groups, which fix
         * their own.
         */
        class UpdateConnection(l10n: OGL10n, path: String) : L10nGroup(l10n, path) {
            val update get() = text("update")
            val connection get() = text("connection")
        }

        class Generic(l10n: OGL10n, path: String) : L10nGroup(l10n, path) {
            val title get() = text("title")
            val description get() = text("description")
            /**
             * The keys here are "error.generic.title", "error.generic.description" and
             * "error.generic.retry".
             */
            val retry get() = text("retry")
        }

        class DeviceSupport(l10n: OGL10n, path: String) : L10nGroup(l10n, path) {
            val title get() = text("title")
            /**
             * Inside the getter, text("text") resolves to the inherited function, since String has
             * no invoke; the key is "error.deviceSupport.text".
             */
            val text get() = text("text")
            val button get() = text("button")
        }
    }

    class General(l10n: OGL10n) : L10nGroup(l10n, "general") {
        val motionSetting get() = MotionSetting(l10n, "$path.motionSetting")
        /**
         * expanded and collapsed both use Accessibility, giving "general.expanded.accessibility"
         * and "general.collapsed.accessibility".
         */
        val expanded get() = Accessibility(l10n, "$path.expanded")
        val collapsed get() = Accessibility(l10n, "$path.collapsed")

        class MotionSetting(l10n: OGL10n, path: String) : L10nGroup(l10n, path) {
            // Gives the key "general.motionSetting.toggle.title" and, via sheet,
            // "general.motionSetting.sheet.copy".
            val toggle get() = Title(l10n, "$path.toggle")
            val sheet get() = Copy(l10n, "$path.sheet")
        }

        class Copy(l10n: OGL10n, path: String) : L10nGroup(l10n, path) {
            val copy get() = text("copy")
        }

        class Accessibility(l10n: OGL10n, path: String) : L10nGroup(l10n, path) {
            val accessibility get() = text("accessibility")
        }
    }

    class ProductDetail(l10n: OGL10n) : L10nGroup(l10n, "productDetail") {
        /**
         * Product detail keys nest up to six segments. For example,
         * information.importantInformation.productSafety.responsible.note reads
         * "productDetail.information.importantInformation.productSafety.responsible.note".
         */
        val information get() = Information(l10n, "$path.information")

        class Information(l10n: OGL10n, path: String) : L10nGroup(l10n, path) {
            val articleStandards get() = ArticleStandards(l10n, "$path.articleStandards")
            val brand get() = Title(l10n, "$path.brand")
            // description uses Description, whose articleNumber gives a function rather than a
            // text.
            val description get() = Description(l10n, "$path.description")
            val details get() = Title(l10n, "$path.details")
            val importantInformation get() = ImportantInformation(l10n, "$path.importantInformation")
        }

        class ArticleStandards(l10n: OGL10n, path: String) : L10nGroup(l10n, path) {
            val title get() = text("title")
            val seals get() = Seals(l10n, "$path.seals")
        }

        class Seals(l10n: OGL10n, path: String) : L10nGroup(l10n, path) {
            val bioRe get() = seal("bioRe")
            val blauerEngel get() = seal("blauerEngel")
            val bluesignProduct get() = seal("bluesignProduct")
            val cottonMadeInAfrica get() = seal("cottonMadeInAfrica")
            val downpass get() = seal("downpass")
            val econyl get() = seal("econyl")
            val ecovero get() = seal("ecovero")
            val euecolabel get() = seal("euecolabel")
            val fairtradeCotton get() = seal("fairtradeCotton")
            val goodCashmere get() = seal("goodCashmere")
            val gotsMadeWithOrganic get() = seal("gotsMadeWithOrganic")
            val gotsOrganic get() = seal("gotsOrganic")
            val grs get() = seal("grs")
            val gruenerKnopf get() = seal("gruenerKnopf")
            val ivn get() = seal("ivn")
            val leatherWorkingGroup get() = seal("leatherWorkingGroup")
            val lyocell get() = seal("lyocell")
            val madeInGreen get() = seal("madeInGreen")
            val modal get() = seal("modal")
            val nordicSwan get() = seal("nordicSwan")
            val ocs100 get() = seal("ocs100")
            val ocsBlended get() = seal("ocsBlended")
            val oekoTex get() = seal("oekoTex")
            val organicCotton get() = seal("organicCotton")
            val rcs100 get() = seal("rcs100")
            val rcsBlended get() = seal("rcsBlended")
            val recycledMaterial get() = seal("recycledMaterial")
            val refibra get() = seal("refibra")
            val repreve get() = seal("repreve")
            val responsibleDown get() = seal("responsibleDown")
            val responsibleWool get() = seal("responsibleWool")
            val seaqual get() = seal("seaqual")
            val spinnova get() = seal("spinnova")
            val sustainableViscose get() = seal("sustainableViscose")

            /**
             * Builds the seal's group, so bioRe.title reads
             * "productDetail.information.articleStandards.seals.bioRe.title", and bioRe.detail
             * reads the same prefix with "detail".
             */
            private fun seal(name: String) = TitleDetail(l10n, "$path.$name")
        }

        class Description(l10n: OGL10n, path: String) : L10nGroup(l10n, path) {
            val title get() = text("title")
            /**
             * Unlike the other groups, its own path is the key; see suffix.
             */
            val articleNumber get() = ArticleNumber(l10n, "$path.articleNumber")
        }

        /**
         * The article number label, followed by the separator handed to [suffix].
         */
        class ArticleNumber(l10n: OGL10n, path: String) : L10nGroup(l10n, path) {
            /**
             * Reads the key "productDetail.information.description.articleNumber" itself and
             * appends separator. With a label of "Art. no." and a separator of ": ", the result is
             * "Art. no.: ". Under OGL10nImplDelegate an unknown key gives the key itself plus the
             * separator.
             */
            fun suffix(separator: String): String = l10n.getString(path) + separator
        }

        class ImportantInformation(l10n: OGL10n, path: String) : L10nGroup(l10n, path) {
            val title get() = text("title")
            /**
             * button reuses Title: "productDetail.information.importantInformation.button.title".
             */
            val button get() = Title(l10n, "$path.button")
            val productSafety get() = ProductSafety(l10n, "$path.productSafety")
        }

        class ProductSafety(l10n: OGL10n, path: String) : L10nGroup(l10n, path) {
            val title get() = text("title")
            val responsible get() = Responsible(l10n, "$path.responsible")
        }

        class Responsible(l10n: OGL10n, path: String) : L10nGroup(l10n, path) {
            val title get() = text("title")
            val detail get() = text("detail")
            val note get() = text("note")
        }
    }

    class Search(l10n: OGL10n) : L10nGroup(l10n, "search") {
        /**
         * The key is "search.removeHistory.button".
         */
        val removeHistory get() = Button(l10n, "$path.removeHistory")
    }

    class Settings(l10n: OGL10n) : L10nGroup(l10n, "settings") {
        /**
         * These four read direct children of the prefix, for example "settings.versionCopied".
         */
        val info get() = text("info")
        val version get() = text("version")
        val versionCopied get() = text("versionCopied")
        val openSourceLicences get() = text("openSourceLicences")
        val searchHistory get() = Summary(l10n, "$path.searchHistory")
        val pushNotification get() = TitleSummary(l10n, "$path.pushNotification")
        /**
         * The key is "settings.history.deleted".
         */
        val history get() = Deleted(l10n, "$path.history")

        class Summary(l10n: OGL10n, path: String) : L10nGroup(l10n, path) {
            val summary get() = text("summary")
        }

        class TitleSummary(l10n: OGL10n, path: String) : L10nGroup(l10n, path) {
            val title get() = text("title")
            val summary get() = text("summary")
        }

        class Deleted(l10n: OGL10n, path: String) : L10nGroup(l10n, path) {
            val deleted get() = text("deleted")
        }
    }

    /**
     * Shared leaf groups used across sections; a group's meaning comes from the path its parent
     * passes in.
     */
    class Title(l10n: OGL10n, path: String) : L10nGroup(l10n, path) {
        val title get() = text("title")
    }

    class TitleDetail(l10n: OGL10n, path: String) : L10nGroup(l10n, path) {
        val title get() = text("title")
        val detail get() = text("detail")
    }

    class Button(l10n: OGL10n, path: String) : L10nGroup(l10n, path) {
        /**
         * The key is the parent's path plus ".button".
         */
        val button get() = text("button")
    }
}

/**
 * A group of texts under the key prefix [path].
 */
abstract class L10nGroup(protected val l10n: OGL10n, protected val path: String) {
    /**
     * The text for a full [key], e.g. "search.suggestions.price.prefix".
     */
    fun string(key: String): String = l10n.getString(key)

    /**
     * Every text property funnels here. The key is path, a dot, then name, so Settings with "info"
     * asks for "settings.info".
     */
    protected fun text(name: String): String = l10n.getString("$path.$name")
}
