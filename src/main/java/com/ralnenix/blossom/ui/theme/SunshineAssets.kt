/*
 * Maps named artwork slots, grouped by screen area and by icon size, to Android drawable
 * resources, with each resource id wrapped in AssetDefinition.Drawable. Every constructor
 * parameter at every level has a default, so SunshineAssets() with no arguments builds the whole
 * tree. Kotlin evaluates these defaults on each call, so each construction allocates a fresh set
 * of nested objects. An asset is reached by walking properties from the root, for example
 * assets.logo.icon. The nested classes are not inner, so each can be built on its own; no state is
 * shared and no call order is required.
 */
package com.ralnenix.blossom.ui.theme

import com.ralnenix.blossom.ui.R
import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * The size groups live in the properties __16x16, __24x24 and __32x32, whose types start with an
 * underscore because a Kotlin identifier may not begin with a digit. A data class copy replaces
 * only the named property of that one object, so changing a deep asset needs a copy at each level.
 * For example, assets.copy(logo = assets.logo.copy(icon = other)) changes Logo.icon and keeps
 * every other Logo field and every other root group as it was.
 */
data class SunshineAssets(
    val assortment: Assortment = Assortment(),
    val bfg: Bfg = Bfg(),
    val catalogScanner: CatalogScanner = CatalogScanner(),
    val deals: Deals = Deals(),
    val emptyState: EmptyState = EmptyState(),
    val errorState: ErrorState = ErrorState(),
    val launcher: Launcher = Launcher(),
    val logo: Logo = Logo(),
    val pushPromotion: PushPromotion = PushPromotion(),
    val shakeADeal: ShakeADeal = ShakeADeal(),
    val welcomeView: WelcomeView = WelcomeView(),
    val __16x16: _16x16 = _16x16(),
    val __24x24: _24x24 = _24x24(),
    val __32x32: _32x32 = _32x32(),
) {

    /**
     * Assortment nests two levels, so a banner asset sits at
     * assets.assortment.firstLevel.banner.category.default. Overriding only that value takes a
     * copy call on each of the five data classes on the path, from SunshineAssets down to
     * Category.
     */
    data class Assortment(
        val firstLevel: FirstLevel = FirstLevel(),
        val secondLevel: SecondLevel = SecondLevel(),
    ) {

        /**
         * FirstLevel holds only the banner group. Any property added here needs a default so that
         * FirstLevel() and SunshineAssets() keep working without arguments.
         */
        data class FirstLevel(
            val banner: Banner = Banner(),
        ) {

            /**
             * Christmas and Promotile share the property names End, default and start, but they
             * are separate types with no common supertype declared here. Code that handles both
             * has to read each one through its own type.
             */
            data class Banner(
                val category: Category = Category(),
                val christmas: Christmas = Christmas(),
                val promotile: Promotile = Promotile(),
            ) {

                /**
                 * Category pairs a default drawable with a fallback drawable. Both are
                 * compile-time R ids, so a missing drawable file breaks the build rather than
                 * failing at runtime, and nothing here chooses between the two.
                 */
                data class Category(
                    val default: AssetDefinition = AssetDefinition.Drawable(
                        value = R.drawable.assortment_first_level_banner_category_default,
                    ),
                    val fallback: AssetDefinition = AssetDefinition.Drawable(
                        value = R.drawable.assortment_first_level_banner_category_fallback,
                    ),
                )

                /**
                 * End is capitalised while its siblings are not, so callers must write
                 * christmas.End. Its resource still ends in lowercase _end, because Android
                 * resource names allow only lowercase letters, digits and underscores.
                 */
                data class Christmas(
                    val End: AssetDefinition = AssetDefinition.Drawable(
                        value = R.drawable.assortment_first_level_banner_christmas_end,
                    ),
                    val default: AssetDefinition = AssetDefinition.Drawable(
                        value = R.drawable.assortment_first_level_banner_christmas_default,
                    ),
                    val start: AssetDefinition = AssetDefinition.Drawable(
                        value = R.drawable.assortment_first_level_banner_christmas_start,
                    ),
                )

                /**
                 * Promotile repeats the End, default and start trio of Christmas and adds
                 * tapADeal. Its resource names differ from the Christmas ones only in the
                 * promotile segment, so a resource copied from one group to the other must have
                 * that segment changed as well.
                 */
                data class Promotile(
                    val End: AssetDefinition = AssetDefinition.Drawable(
                        value = R.drawable.assortment_first_level_banner_promotile_end,
                    ),
                    val default: AssetDefinition = AssetDefinition.Drawable(
                        value = R.drawable.assortment_first_level_banner_promotile_default,
                    ),
                    val start: AssetDefinition = AssetDefinition.Drawable(
                        value = R.drawable.assortment_first_level_banner_promotile_start,
                    ),
                    val tapADeal: AssetDefinition = AssetDefinition.Drawable(
                        value = R.drawable.assortment_first_level_banner_promotile_tap_a_deal,
                    ),
                )
            }
        }

        /**
         * SecondLevel mirrors FirstLevel in shape, holding a single secondaryTile group.
         */
        data class SecondLevel(
            val secondaryTile: SecondaryTile = SecondaryTile(),
        ) {

            /**
             * The tiles are four separate properties, not a list, and each name carries a leading
             * underscore because identifiers cannot start with a digit. Code that picks a tile by
             * number has to map that number to a property itself. For example, tile 3 is
             * secondaryTile._3, and there is no property for a fifth tile.
             */
            data class SecondaryTile(
                val _1: AssetDefinition = AssetDefinition.Drawable(
                    value = R.drawable.assortment_second_level_secondary_tile_1,
                ),
                val _2: AssetDefinition = AssetDefinition.Drawable(
                    value = R.drawable.assortment_second_level_secondary_tile_2,
                ),
                val _3: AssetDefinition = AssetDefinition.Drawable(
                    value = R.drawable.assortment_second_level_secondary_tile_3,
                ),
                val _4: AssetDefinition = AssetDefinition.Drawable(
                    value = R.drawable.assortment_second_level_secondary_tile_4,
                ),
            )
        }
    }

    /**
     * The step properties mirror their resource names digit for digit, for example step04_07
     * points to bfg_step04_07. Step04 has seven frames, step02 and step03 three each, and step01
     * one. step05Result drops the underscore that its resource, bfg_step05_result, keeps, so the
     * property name cannot be derived from the resource name mechanically.
     */
    data class Bfg(
        val arrow: AssetDefinition = AssetDefinition.Drawable(value = R.drawable.bfg_arrow),
        val speachbubble: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.bfg_speachbubble,
        ),
        val step01: AssetDefinition = AssetDefinition.Drawable(value = R.drawable.bfg_step01),
        val step02_01: AssetDefinition = AssetDefinition.Drawable(value = R.drawable.bfg_step02_01),
        val step02_02: AssetDefinition = AssetDefinition.Drawable(value = R.drawable.bfg_step02_02),
        val step02_03: AssetDefinition = AssetDefinition.Drawable(value = R.drawable.bfg_step02_03),
        @Suppress("PropertyName", "ktlint:standard:property-naming")
        val step03_01: AssetDefinition = AssetDefinition.Drawable(value = R.drawable.bfg_step03_01),
        @Suppress("PropertyName", "ktlint:standard:property-naming")
        val step03_02: AssetDefinition = AssetDefinition.Drawable(value = R.drawable.bfg_step03_02),
        @Suppress("PropertyName", "ktlint:standard:property-naming")
        val step03_03: AssetDefinition = AssetDefinition.Drawable(value = R.drawable.bfg_step03_03),
        @Suppress("PropertyName", "ktlint:standard:property-naming")
        val step04_01: AssetDefinition = AssetDefinition.Drawable(value = R.drawable.bfg_step04_01),
        @Suppress("PropertyName", "ktlint:standard:property-naming")
        val step04_02: AssetDefinition = AssetDefinition.Drawable(value = R.drawable.bfg_step04_02),
        @Suppress("PropertyName", "ktlint:standard:property-naming")
        val step04_03: AssetDefinition = AssetDefinition.Drawable(value = R.drawable.bfg_step04_03),
        @Suppress("PropertyName", "ktlint:standard:property-naming")
        val step04_04: AssetDefinition = AssetDefinition.Drawable(value = R.drawable.bfg_step04_04),
        @Suppress("PropertyName", "ktlint:standard:property-naming")
        val step04_05: AssetDefinition = AssetDefinition.Drawable(value = R.drawable.bfg_step04_05),
        @Suppress("PropertyName", "ktlint:standard:property-naming")
        val step04_06: AssetDefinition = AssetDefinition.Drawable(value = R.drawable.bfg_step04_06),
        @Suppress("PropertyName", "ktlint:standard:property-naming")
        val step04_07: AssetDefinition = AssetDefinition.Drawable(value = R.drawable.bfg_step04_07),
        @Suppress("PropertyName", "ktlint:standard:property-naming")
        val step05Result: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.bfg_step05_result,
        ),
    )

    /**
     * CatalogScanner holds one drawable. EmptyState has its own catalogscanner property pointing
     * to a different resource, empty_state_catalogscanner, so overriding one leaves the other
     * unchanged.
     */
    data class CatalogScanner(
        val catalog: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.catalog_scanner_catalog,
        ),
    )

    /**
     * Deals wraps only the Onboarding group, so its assets are reached as assets.deals.onboarding
     * followed by the asset name.
     */
    data class Deals(
        val onboarding: Onboarding = Onboarding(),
    ) {

        // Tap is capitalised while scratch and shake are not. The property names and the lowercase
        // deals_onboarding_ resource names are independent, so renaming either one does not change
        // the other.
        data class Onboarding(
            val Tap: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable.deals_onboarding_tap,
            ),
            val scratch: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable.deals_onboarding_scratch,
            ),
            val shake: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable.deals_onboarding_shake,
            ),
        )
    }

    /**
     * The shakeADeal property here is a single AssetDefinition, while the root property of the
     * same name holds the whole ShakeADeal group. The two paths are assets.emptyState.shakeADeal
     * and assets.shakeADeal followed by one of that group's four assets.
     */
    data class EmptyState(
        val catalogscanner: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.empty_state_catalogscanner,
        ),
        val emptyInbox: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.empty_state_empty_inbox,
        ),
        val emptySearch: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.empty_state_empty_search,
        ),
        val shakeADeal: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.empty_state_shake_a_deal,
        ),
    )

    /**
     * Each of the four properties has its own default and none refers to another. Overriding
     * generic through copy therefore leaves appUpdate, illuPlaceholder and noConnection on their
     * default resources.
     */
    data class ErrorState(
        val appUpdate: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.error_state_app_update,
        ),
        val generic: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.error_state_generic,
        ),
        val illuPlaceholder: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.error_state_illu_placeholder,
        ),
        val noConnection: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.error_state_no_connection,
        ),
    )

    /**
     * The sizes 48x48 and 72x72 appear only in the property and resource names. Nothing here
     * scales or checks the images.
     */
    data class Launcher(
        val notification48x48: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.launcher_notification48x48,
        ),
        val splashscreen72x72: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.launcher_splashscreen72x72,
        ),
    )

    /**
     * Logo keeps five separate drawables. icon and appicon point to logo_icon and logo_appicon,
     * and splashscreen is distinct from Launcher.splashscreen72x72. Replacing one of these leaves
     * the others as they were.
     */
    data class Logo(
        val appicon: AssetDefinition = AssetDefinition.Drawable(value = R.drawable.logo_appicon),
        val fallbackImage: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.logo_fallback_image,
        ),
        val icon: AssetDefinition = AssetDefinition.Drawable(value = R.drawable.logo_icon),
        val navigationBar: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.logo_navigation_bar,
        ),
        val splashscreen: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.logo_splashscreen,
        ),
    )

    /**
     * PushPromotion holds two drawables, hand and message, each backed by its own push_promotion_
     * resource.
     */
    data class PushPromotion(
        val hand: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.push_promotion_hand,
        ),
        val message: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.push_promotion_message,
        ),
    )

    /**
     * onboarding here is a single drawable, whereas Deals.Onboarding is a class with three assets.
     * assets.shakeADeal.onboarding and assets.deals.onboarding therefore have different types and
     * cannot be swapped.
     */
    data class ShakeADeal(
        val offboarding: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.shake_a_deal_offboarding,
        ),
        val onboarding: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.shake_a_deal_onboarding,
        ),
        val promoPhone: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.shake_a_deal_promo_phone,
        ),
        val xmasDoor: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable.shake_a_deal_xmas_door,
        ),
    )

    /**
     * WelcomeView is the only group here that stores lists, so its assets are chosen by position.
     * phone[0] is welcome_view_phone1 and phone[4] is welcome_view_phone5, while tablet has one
     * element at index 0. Reading phone[5] or tablet[1] on the defaults throws
     * IndexOutOfBoundsException. listOf gives a read-only List, so changing the frames means
     * passing a new list through copy. Nothing here fixes that list at five entries.
     */
    data class WelcomeView(
        val phone: List<AssetDefinition> = listOf(
            AssetDefinition.Drawable(value = R.drawable.welcome_view_phone1),
            AssetDefinition.Drawable(value = R.drawable.welcome_view_phone2),
            AssetDefinition.Drawable(value = R.drawable.welcome_view_phone3),
            AssetDefinition.Drawable(value = R.drawable.welcome_view_phone4),
            AssetDefinition.Drawable(value = R.drawable.welcome_view_phone5),
        ),
        val tablet: List<AssetDefinition> = listOf(
            AssetDefinition.Drawable(value = R.drawable.welcome_view_tablet),
        ),
    )

    /**
     * _16x16 has four flat drawables and five nested groups. Its nested types ChevronDown, Closer
     * and Placeholder share simple names with types in _24x24, and Closer also exists in _32x32,
     * so references must be qualified, for example SunshineAssets._16x16.Closer. checkmark here is
     * a plain AssetDefinition, while in _24x24 it is a group.
     */
    @Suppress("ktlint:standard:top-level-property-naming")
    data class _16x16(
        val checkmark: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable._16x16_checkmark,
        ),
        val error: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._16x16_error),
        val info: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._16x16_info),
        val unread: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._16x16_unread),
        val chevronDown: ChevronDown = ChevronDown(),
        val chevronUp: ChevronUp = ChevronUp(),
        val closer: Closer = Closer(),
        val placeholder: Placeholder = Placeholder(),
        val rating: Rating = Rating(),
    ) {

        // Only primary exists here. _16x16.ChevronDown and _24x24.ChevronDown have the same shape
        // but are unrelated types, so an instance of one cannot be passed where the other is
        // expected.
        data class ChevronDown(
            val primary: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._16x16_chevron_down_primary,
            ),
        )

        // ChevronUp exists only in this size group. Code that moves from __16x16 to __24x24 finds
        // no chevronUp there.
        data class ChevronUp(
            val primary: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._16x16_chevron_up_primary,
            ),
        )

        // This Closer offers only primary. An onDark closer exists only through __32x32.closer.
        data class Closer(
            val primary: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._16x16_closer_primary,
            ),
        )

        // Placeholder here has onLight and primary but lacks the onDark variant that
        // _24x24.Placeholder adds.
        data class Placeholder(
            val onLight: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._16x16_placeholder_on_light,
            ),
            val primary: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._16x16_placeholder_primary,
            ),
        )

        // Off and On are capitalised beside a lowercase half. Nothing here decides which of the
        // three applies, so code showing a rating must map its own state onto these property
        // names.
        data class Rating(
            val Off: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._16x16_rating_off,
            ),
            val On: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._16x16_rating_on,
            ),
            val half: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._16x16_rating_half,
            ),
        )
    }

    /**
     * The flag properties, flagAt through flagUa, correspond by name to _24x24_flag_ resources, so
     * adding a flag takes both a drawable file and a property here. arrowUp is a single drawable,
     * while arrowLeft and arrowRight are groups with variants. The ten nested groups follow the
     * flat properties.
     */
    @Suppress("ktlint:standard:top-level-property-naming")
    data class _24x24(
        val Ae1: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_ae1),
        val Ae2: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_ae2),
        val Ae3: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_ae3),
        val account: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable._24x24_account,
        ),
        val arrowUp: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable._24x24_arrow_up,
        ),
        val bell: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_bell),
        val brand: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_brand),
        val camera: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_camera),
        val category: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable._24x24_category,
        ),
        val clear: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_clear),
        val copy: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_copy),
        val danger: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_danger),
        val error: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_error),
        val flagAt: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_flag_at),
        val flagBe: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_flag_be),
        val flagCh: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_flag_ch),
        val flagCz: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_flag_cz),
        val flagDe: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_flag_de),
        val flagDk: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_flag_dk),
        val flagEn: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_flag_en),
        val flagEs: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_flag_es),
        val flagFi: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_flag_fi),
        val flagFr: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_flag_fr),
        val flagHu: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_flag_hu),
        val flagIt: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_flag_it),
        val flagLu: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_flag_lu),
        val flagNl: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_flag_nl),
        val flagNo: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_flag_no),
        val flagPl: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_flag_pl),
        val flagRo: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_flag_ro),
        val flagRu: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_flag_ru),
        val flagSe: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_flag_se),
        val flagSk: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_flag_sk),
        val flagUa: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_flag_ua),
        val hours: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_hours),
        val inbox: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_inbox),
        val location: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_location),
        val locator: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_locator),
        val notification: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable._24x24_notification,
        ),
        val placeholderImg: AssetDefinition = AssetDefinition.Drawable(
            value = R.drawable._24x24_placeholder_img,
        ),
        val scan: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_scan),
        val success: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_success),
        val usp1: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_usp1),
        val usp2: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_usp2),
        val usp3: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._24x24_usp3),
        val arrowLeft: ArrowLeft = ArrowLeft(),
        val arrowRight: ArrowRight = ArrowRight(),
        val checkmark: Checkmark = Checkmark(),
        val chevronDown: ChevronDown = ChevronDown(),
        val closer: Closer = Closer(),
        val info: Info = Info(),
        val placeholder: Placeholder = Placeholder(),
        val search: Search = Search(),
        val share: Share = Share(),
        val tabBar: TabBar = TabBar(),
    ) {

        // ArrowLeft has the variants disabled, onDark and primary, so code that picks a direction
        // and then a state can read the same property name on either arrow group.
        data class ArrowLeft(
            val disabled: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_arrow_left_disabled,
            ),
            val onDark: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_arrow_left_on_dark,
            ),
            val primary: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_arrow_left_primary,
            ),
        )

        // ArrowRight matches ArrowLeft property for property. A variant added to one needs its
        // twin on the other, or code that reads the same name from both groups will not compile.
        data class ArrowRight(
            val disabled: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_arrow_right_disabled,
            ),
            val onDark: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_arrow_right_on_dark,
            ),
            val primary: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_arrow_right_primary,
            ),
        )

        // Checkmark at this size is a group with only primary, so the path is
        // assets.__24x24.checkmark.primary, against the flat assets.__16x16.checkmark.
        data class Checkmark(
            val primary: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_checkmark_primary,
            ),
        )

        // This type holds only primary, like its _16x16 namesake. The qualified name
        // SunshineAssets._24x24.ChevronDown tells the two apart.
        data class ChevronDown(
            val primary: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_chevron_down_primary,
            ),
        )

        // This Closer has only primary. Of the three Closer types, _32x32.Closer alone also has
        // onDark.
        data class Closer(
            val primary: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_closer_primary,
            ),
        )

        // Info here has onDark and onLight but no primary, unlike most groups in _24x24. In _16x16
        // and _32x32, info is a single drawable instead.
        data class Info(
            val onDark: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_info_on_dark,
            ),
            val onLight: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_info_on_light,
            ),
        )

        // Placeholder covers onDark, onLight and primary. The flat placeholderImg property above
        // points to a separate resource, _24x24_placeholder_img, and is not one of these variants.
        data class Placeholder(
            val onDark: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_placeholder_on_dark,
            ),
            val onLight: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_placeholder_on_light,
            ),
            val primary: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_placeholder_primary,
            ),
        )

        // The black60 variant sits beside onLight and primary and points to _24x24_search_black60.
        data class Search(
            val black60: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_search_black60,
            ),
            val onLight: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_search_on_light,
            ),
            val primary: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_search_primary,
            ),
        )

        // Share offers only primary, with no onDark or disabled counterpart like those in
        // ArrowLeft.
        data class Share(
            val primary: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_share_primary,
            ),
        )

        // Tab icons are ten numbered properties rather than lists, numbered from 1. Choosing an
        // icon means mapping a tab number and its selected state to a property. For example, tab 2
        // selected gives activeTab2 and tab 2 unselected gives inactiveTab2. There is nothing for
        // a tab outside 1 to 5.
        data class TabBar(
            val activeTab1: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_tab_bar_active_tab1,
            ),
            val activeTab2: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_tab_bar_active_tab2,
            ),
            val activeTab3: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_tab_bar_active_tab3,
            ),
            val activeTab4: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_tab_bar_active_tab4,
            ),
            val activeTab5: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_tab_bar_active_tab5,
            ),
            val inactiveTab1: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_tab_bar_inactive_tab1,
            ),
            val inactiveTab2: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_tab_bar_inactive_tab2,
            ),
            val inactiveTab3: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_tab_bar_inactive_tab3,
            ),
            val inactiveTab4: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_tab_bar_inactive_tab4,
            ),
            val inactiveTab5: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._24x24_tab_bar_inactive_tab5,
            ),
        )
    }

    /**
     * _32x32 has three flat drawables and a Closer group. Its info is a single drawable, as in
     * _16x16, not the two-variant group of _24x24.
     */
    @Suppress("ktlint:standard:top-level-property-naming")
    data class _32x32(
        val info: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._32x32_info),
        val loader: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._32x32_loader),
        val voucher: AssetDefinition = AssetDefinition.Drawable(value = R.drawable._32x32_voucher),
        val closer: Closer = Closer(),
    ) {

        /**
         * This is the only Closer with an onDark variant, pointing to _32x32_closer_on_dark. Its
         * primary shares only the property name with the other sizes, each of which points to its
         * own size-prefixed resource.
         */
        data class Closer(
            val onDark: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._32x32_closer_on_dark,
            ),
            val primary: AssetDefinition = AssetDefinition.Drawable(
                value = R.drawable._32x32_closer_primary,
            ),
        )
    }
}
