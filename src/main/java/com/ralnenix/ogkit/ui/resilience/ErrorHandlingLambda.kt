/*
 * Holds a composable call's arguments in untyped fields and replays that call when invoked. invoke
 * uses classId to pick one of three composables and casts the fields back to the types that
 * composable expects. Each field means something different for each composable, so a constructor's
 * argument order must match the casts in invoke. A mismatch only shows at runtime, as a
 * ClassCastException.
 */
package com.ralnenix.ogkit.ui.resilience

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.ralnenix.blossom.deals.ui.screens.deal.DealItem
import com.ralnenix.blossom.ui.components.elements.Description
import com.ralnenix.blossom.ui.components.elements.ImageData
import com.ralnenix.blossom.ui.components.elements.ImageWithDescription
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import io.ktor.util.ErrorHandling

/**
 * Calls a composable again with the captured arguments when it recomposes.
 * [classId] selects the composable: 0 is ErrorHandling, 1 is DealItem, any other value is ImageWithDescription.
 */
@Suppress("UNCHECKED_CAST")
class ErrorHandlingLambda private constructor(
    val classId: Int,
    val scope: CatalogScope,
    val value: Any?,
    val onReloadClicked: Any?,
    val onNavigateToStartClicked: Any?,
    val createDefault: Any?,
    val content: Any?,
    val changed: Int,
    val default: Int,
) : (Composer, Int) -> Unit {

    /**
     * Fixes classId to 2, so invoke takes the else branch. The modifier goes into value, onClick
     * into onReloadClicked, imageData into onNavigateToStartClicked, description into
     * createDefault and buttonText into content, which is exactly where that branch reads them
     * back.
     */
    constructor(
        scope: CatalogScope,
        modifier: Modifier,
        imageData: ImageData,
        description: Description,
        buttonText: String,
        onClick: () -> Unit,
        changed: Int,
        default: Int,
    ) : this(2, scope, modifier, onClick, imageData, description, buttonText, changed, default)

    /**
     * The caller picks classId, which must be 0 or 1 for these arguments to be read as intended.
     * Any other value sends them through the ImageWithDescription casts instead.
     */
    constructor(
        scope: CatalogScope,
        value: Any?,
        onReloadClicked: Any?,
        onNavigateToStartClicked: Any?,
        createDefault: Function<*>,
        content: ComposableLambda,
        changed: Int,
        default: Int,
        classId: Int,
    ) : this(classId, scope, value, onReloadClicked, onNavigateToStartClicked, createDefault, content, changed, default)

    /**
     * Every branch passes the captured changed, with its lowest bit set, through
     * updateChangedFlags, and passes the captured default unchanged.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (classId) {
            0 -> scope.ErrorHandling(
                value as Either<*, *>,
                onReloadClicked as () -> Unit,
                onNavigateToStartClicked as () -> Unit,
                createDefault as Function5<Any?, Any?, Any?, Any?, Any?, Unit>,
                content as ComposableLambda,
                composer,
                updateChangedFlags(changed or 1),
                default,
            )

            1 -> scope.DealItem(
                value as Modifier,
                onReloadClicked as String,
                onNavigateToStartClicked as String,
                createDefault as Function3<Any?, Any?, Any?, Unit>,
                content as ComposableLambda,
                composer,
                updateChangedFlags(changed or 1),
                default,
            )

            else -> com.ralnenix.blossom.ui.components.elements.ImageWithDescription(
                value as Modifier,
                onNavigateToStartClicked as ImageData,
                createDefault as Description,
                content as String,
                onReloadClicked as () -> Unit,
                composer,
                updateChangedFlags(changed or 1),
                default,
            )
        }
    }
}
