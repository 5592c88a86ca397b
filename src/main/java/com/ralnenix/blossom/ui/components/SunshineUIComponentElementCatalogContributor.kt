/*
 * Registers, for each catalog spec type, the composable that draws it in the Sunshine design. Most
 * entries hand over a prepared emitter; a few are written out here as lambdas that unpack the spec
 * and call a Sunshine composable. Some spec types are registered twice, once without an id and
 * once under specific string ids, each with its own emitter. The navigation bar entry builds one
 * NavigationBarItem per item inside SunshineNavigationBar, and NavigationBarItemSpec has its own
 * entry that draws a SunshineNavigationBarItem in the row scope it carries.
 */
package com.ralnenix.blossom.ui.components

import com.ralnenix.blossom.ui.components.appbar.`ComposableSingletons$TopAppBarKt`
import com.ralnenix.blossom.ui.components.appbar.TitleComposableSalutationSpec
import com.ralnenix.blossom.ui.components.appbar.TitleWithLinkComposableSalutationSpec
import com.ralnenix.blossom.ui.components.controls.SearchFieldSpec
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonFullwidthMSpec
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonLambda1
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonLambda4
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonLambda5
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonLambda6
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonLambda7
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonMSpec
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonXSSpec
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonContent
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonFullwidthMContent
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonFullwidthMSpec
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonLambda1
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonLambda4
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonLambda5
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonMSpec
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonXSSpec
import com.ralnenix.blossom.ui.components.controls.button.TertiaryButtonFullwidthM
import com.ralnenix.blossom.ui.components.controls.button.TertiaryButtonFullwidthMContent
import com.ralnenix.blossom.ui.components.controls.button.TertiaryButtonFullwidthMSpec
import com.ralnenix.blossom.ui.components.controls.button.TertiaryButtonMSpec
import com.ralnenix.blossom.ui.components.controls.button.TertiaryButtonXSSpec
import com.ralnenix.blossom.ui.components.controls.button.tertiaryButtonFullwidthMEmitter
import com.ralnenix.blossom.ui.components.controls.button.tertiaryButtonMEmitter
import com.ralnenix.blossom.ui.components.controls.button.tertiaryButtonXSEmitter
import com.ralnenix.blossom.ui.components.controls.searchFieldCatalogEntry
import com.ralnenix.blossom.ui.components.error.ErrorScreen
import com.ralnenix.blossom.ui.components.error.ErrorType
import com.ralnenix.blossom.ui.components.navigationbar.NavigationBarItem
import com.ralnenix.blossom.ui.components.navigationbar.NavigationBarItemSpec
import com.ralnenix.blossom.ui.components.navigationbar.NavigationBarSpec
import com.ralnenix.blossom.ui.components.navigationbar.SunshineNavigationBar
import com.ralnenix.blossom.ui.components.navigationbar.SunshineNavigationBarItem
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationViewEntry
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.catalog.elements.PrimaryButtonSpec
import com.ralnenix.ogkit.ui.catalog.elements.SecondaryButtonSpec
import com.ralnenix.ogkit.ui.catalog.elements.TertiaryButtonSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarActionSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitleSpec
import com.ralnenix.ogkit.ui.resilience.ErrorUISpec
import com.ralnenix.ogkit.ui.resilience.ErrorType as OGKitErrorType

/**
 * Draws the catalog's navigation bar, app bar, search field, buttons and error screen in the
 * Sunshine design. Contributes after the defaults, so its definitions come first.
 */
class SunshineUIComponentElementCatalogContributor : ElementCatalogContributorImpl(
    {
        /**
         * The cast relies on every NavigationBarSpec carrying BottomNavigationViewEntry items;
         * because of generic erasure it is not checked at this point.
         */
        register<NavigationBarSpec<*>> { spec ->
            @Suppress("UNCHECKED_CAST")
            val navigationBarSpec = spec as NavigationBarSpec<BottomNavigationViewEntry>
            SunshineNavigationBar {
                // Items are added in list order, each with this row scope and the spec's single
                // selection callback.
                navigationBarSpec.items.forEach { item ->
                    NavigationBarItem(
                        rowScope = this,
                        item = item,
                        onItemSelected = navigationBarSpec.onItemSelected,
                    )
                }
            }
        }
        /**
         * Running inside the spec's row scope gives SunshineNavigationBarItem that row as its
         * receiver, the row of the bar that created the spec.
         */
        register<NavigationBarItemSpec> { spec ->
            with(spec.rowScope) { SunshineNavigationBarItem(spec.item, spec.onItemSelected) }
        }
        /**
         * The five app bar specs, including the two salutation titles, use emitters from the top
         * app bar file.
         */
        register<TopAppBarSpec>(emitter = `ComposableSingletons$TopAppBarKt`.`lambda-1`)
        register<TopAppBarTitleSpec>(emitter = `ComposableSingletons$TopAppBarKt`.`lambda-2`)
        register<TopAppBarActionSpec>(emitter = `ComposableSingletons$TopAppBarKt`.`lambda-3`)
        register<TitleComposableSalutationSpec>(emitter = `ComposableSingletons$TopAppBarKt`.`lambda-4`)
        register<TitleWithLinkComposableSalutationSpec>(emitter = `ComposableSingletons$TopAppBarKt`.`lambda-5`)
        register<SearchFieldSpec>(emitter = searchFieldCatalogEntry)
        /**
         * Each primary size has its own spec type and emitter; the sizeless PrimaryButtonSpec gets
         * a separate one below.
         */
        register<PrimaryButtonXSSpec>(emitter = PrimaryButtonLambda1)
        register<PrimaryButtonMSpec>(emitter = PrimaryButtonLambda4)
        register<PrimaryButtonFullwidthMSpec>(emitter = PrimaryButtonLambda5)
        register<PrimaryButtonSpec>(emitter = PrimaryButtonLambda6)
        /**
         * Registers PrimaryButtonLambda7 for PrimaryButtonSpec once per id in this list, beside
         * the registration without an id just above.
         */
        listOf("error_buttonRetry", "appUpdate_buttonUpdate", "inbox_button_activateNotifications").forEach { id ->
            register<PrimaryButtonSpec>(id, PrimaryButtonLambda7)
        }
        register<SecondaryButtonSpec>(emitter = SecondaryButtonLambda1)
        register<SecondaryButtonXSSpec>(emitter = SecondaryButtonLambda4)
        register<SecondaryButtonMSpec>(emitter = SecondaryButtonLambda5)
        /**
         * The full-width M secondary button is drawn directly by its content function, given the
         * catalog scope and the spec.
         */
        register<SecondaryButtonFullwidthMSpec> { spec -> SecondaryButtonFullwidthMContent(this, spec) }
        /**
         * The same id is registered for TertiaryButtonSpec below, under a different spec type.
         */
        register<SecondaryButtonSpec>("ftue_firstScreen_buttonRegister") { spec -> SecondaryButtonContent(this, spec) }
        /**
         * TertiaryButtonSpec without an id is drawn by the full-width M tertiary content function.
         */
        register<TertiaryButtonSpec> { spec -> TertiaryButtonFullwidthMContent(this, spec) }
        register<TertiaryButtonXSSpec>(emitter = tertiaryButtonXSEmitter)
        register<TertiaryButtonMSpec>(emitter = tertiaryButtonMEmitter)
        register<TertiaryButtonFullwidthMSpec>(emitter = tertiaryButtonFullwidthMEmitter)
        /**
         * For this id, the spec's fields are passed one by one to TertiaryButtonFullwidthM, not
         * through the content function used for the entry without an id.
         */
        register<TertiaryButtonSpec>("ftue_firstScreen_buttonRegister") { spec ->
            TertiaryButtonFullwidthM(text = spec.text, onClick = spec.onClick, modifier = spec.modifier, icon = spec.icon, enabled = spec.enabled, textStyle = spec.textStyle)
        }
        /**
         * Maps OGKit's error types to the app's own: NETWORK shows the connection error screen and
         * OTHER the generic one, and retry calls the spec's reload callback.
         */
        register<ErrorUISpec> { spec ->
            ErrorScreen(
                errorType = when (spec.errorType) {
                    // The when has no else branch, so a new OGKitErrorType value stops this from
                    // compiling until it gets a mapping.
                    OGKitErrorType.NETWORK -> ErrorType.CONNECTION
                    OGKitErrorType.OTHER -> ErrorType.GENERIC
                },
                onRetryClick = spec.onReloadClicked,
            )
        }
    },
    100,
)
