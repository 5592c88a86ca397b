/*
 * Holds one composable lambda instance per tertiary button renderer. Each is built when the object
 * initializes, by wrapping a renderer object with composableLambdaInstance under a fixed key and
 * with tracked set to false. lambda_1 to lambda_5 take a CatalogScope and a spec, while lambda_6
 * to lambda_11 take only the scope. The fields are @JvmField vars, so callers read them as plain
 * static fields and get the same instance on each read unless someone assigns a new one.
 */
package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.TertiaryButtonSpec

// Shared composable lambda instances used by the tertiary button catalog entries.
object TertiaryButtonSingletons {
    /**
     * Renderer for the generic TertiaryButtonSpec. It shares its type with lambda_5, so either can
     * stand in for the other.
     */
    @JvmField
    var lambda_1: Function4<CatalogScope, TertiaryButtonSpec, Composer, Int, Any?> = composableLambdaInstance(1073676402, false, TertiaryButtonLambda1)

    /**
     * Each spec-specific renderer is paired with its own spec type: XS here, M in lambda_3 and
     * full-width M in lambda_4.
     */
    @JvmField
    var lambda_2: Function4<CatalogScope, TertiaryButtonXSSpec, Composer, Int, Any?> = composableLambdaInstance(-1867240626, false, TertiaryButtonLambda4)

    @JvmField
    var lambda_3: Function4<CatalogScope, TertiaryButtonMSpec, Composer, Int, Any?> = composableLambdaInstance(-680223447, false, TertiaryButtonLambda5)

    @JvmField
    var lambda_4: Function4<CatalogScope, TertiaryButtonFullwidthMSpec, Composer, Int, Any?> = composableLambdaInstance(-1869596427, false, TertiaryButtonLambda6)

    /**
     * Draws the generic spec as a full-width button and reads only its text, onClick, icon and
     * enabled fields.
     */
    @JvmField
    var lambda_5: Function4<CatalogScope, TertiaryButtonSpec, Composer, Int, Any?> = composableLambdaInstance(665066203, false, TertiaryButtonLambda7)

    /**
     * Demo of an enabled XS button with a remembered no-op click handler.
     */
    @JvmField
    var lambda_6: Function3<CatalogScope, Composer, Int, Any?> = composableLambdaInstance(-1151974148, false, TertiaryButtonLambda8)

    /**
     * The same XS demo in its disabled state.
     */
    @JvmField
    var lambda_7: Function3<CatalogScope, Composer, Int, Any?> = composableLambdaInstance(518767768, false, TertiaryButtonLambda9)

    @JvmField
    var lambda_8: Function3<CatalogScope, Composer, Int, Any?> = composableLambdaInstance(2063837610, false, TertiaryButtonLambda10)

    @JvmField
    var lambda_9: Function3<CatalogScope, Composer, Int, Any?> = composableLambdaInstance(1668848454, false, TertiaryButtonLambda11)

    /**
     * Field numbers do not follow renderer names: lambda_10 wraps TertiaryButtonLambda2.
     */
    @JvmField
    var lambda_10: Function3<CatalogScope, Composer, Int, Any?> = composableLambdaInstance(2021760055, false, TertiaryButtonLambda2)

    /**
     * Full-width demo labelled "Tertiary Button", wrapping TertiaryButtonLambda3.
     */
    @JvmField
    var lambda_11: Function3<CatalogScope, Composer, Int, Any?> = composableLambdaInstance(-292179757, false, TertiaryButtonLambda3)
}
