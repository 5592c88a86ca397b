/*
 * Replays one of four pieces of composable content, chosen by classId, from three untyped captured
 * values that invoke casts back to the types each branch needs. Each branch first checks the
 * changed flags and the composer, skips unchanged content, and otherwise calls its composable. The
 * push settings branch also remembers three callbacks in the composition and rebuilds them only
 * when the fragment instance changes. Because the fields mean different things per branch, a
 * caller must pass the values in the order its branch casts them.
 */
package com.ralnenix.ogkit.ui.resilience

import androidx.compose.material.BadgedBox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.graphics.painter.Painter
import coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`
import coil3.util.PushSettingsScreen
import com.ralnenix.ogkit.download.ui.DownloadFragmentContentLambda
import com.ralnenix.ogkit.push.ui.settings.PushSettingsContract
import com.ralnenix.ogkit.push.ui.settings.PushSettingsFragment
import com.ralnenix.ogkit.push.ui.settings.PushSettingsFragmentContentLambda
import com.ralnenix.ogkit.ui.ComposeDialogFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.OGKitAppBarActionLambda
import com.ralnenix.ogkit.ui.compose.LayoutDefinition
import io.ktor.util.ErrorContent
import io.ktor.util.ErrorImage

/**
 * Composable content selected by [classId]: 0 shows the error image and the error content,
 * 1 the push settings screen, 2 the content of a [ComposeDialogFragment], any other value a badged box.
 */
@Suppress("UNCHECKED_CAST")
class ErrorUiLambda private constructor(
    val classId: Int,
    val errorType: Any?,
    val thisErrorUi: Any?,
    val onReloadClicked: Any?,
) : (Composer, Int) -> Unit {

    /**
     * Fixes classId to 2: the fragment lands in errorType, the scope in thisErrorUi and the
     * measurement in onReloadClicked, matching the casts in branch 2.
     */
    constructor(
        fragment: ComposeDialogFragment,
        scope: CatalogScope,
        measurement: LayoutDefinition.OptimalContentMeasurement,
    ) : this(2, fragment, scope, measurement)

    /**
     * Takes thisErrorUi before errorType, the reverse of the field order, and swaps them when
     * delegating. The caller chooses classId.
     */
    constructor(
        thisErrorUi: Any?,
        errorType: Any?,
        onReloadClicked: Any?,
        classId: Int,
    ) : this(classId, errorType, thisErrorUi, onReloadClicked)

    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                // Skips only when the low two bits of changed equal 2 and the composer allows
                // skipping. For example, changed 6 gives 6 and 3 = 2 and may skip, while changed 3
                // gives 3 and always runs the body.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scope = thisErrorUi as CatalogScope
                    val type = errorType as ErrorType
                    scope.ErrorImage(null, type, composer, 0)
                    scope.ErrorContent(type, onReloadClicked as () -> Unit, composer, 0)
                }
            }

            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading state.value during composition records the read, so a later state
                    // change recomposes this content with fresh pushId and pushOptInState.
                    val state = onReloadClicked as MutableState<PushSettingsContract.State>
                    val pushId = state.value.pushId
                    val pushOptInState = state.value.pushOptInState

                    // Each remembered callback sits in its own replace group, and rememberedValue
                    // reads the next slot in place. So the three groups must stay in this order on
                    // every composition.
                    composer.startReplaceGroup(-2004392211)
                    val fragment = errorType as PushSettingsFragment
                    val fragmentChanged = composer.changedInstance(fragment)
                    var onValueChange = composer.rememberedValue()
                    // Composer.Empty means nothing is stored yet, as on first composition. A
                    // different fragment instance also forces a rebuild, so the callback is not
                    // left holding an earlier fragment.
                    if (fragmentChanged || onValueChange == Composer.Empty) {
                        onValueChange = `DiskLruCache$$ExternalSyntheticLambda0`(22, fragment)
                        composer.updateRememberedValue(onValueChange)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-2004387078)
                    val fragmentChangedForFirstAction = composer.changedInstance(fragment)
                    var onFirstAction = composer.rememberedValue()
                    if (fragmentChangedForFirstAction || onFirstAction == Composer.Empty) {
                        onFirstAction = PushSettingsFragmentContentLambda(fragment, 0)
                        composer.updateRememberedValue(onFirstAction)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-2004384304)
                    val fragmentChangedForSecondAction = composer.changedInstance(fragment)
                    var onSecondAction = composer.rememberedValue()
                    if (fragmentChangedForSecondAction || onSecondAction == Composer.Empty) {
                        onSecondAction = PushSettingsFragmentContentLambda(fragment, 1)
                        composer.updateRememberedValue(onSecondAction)
                    }
                    composer.endReplaceGroup()

                    (thisErrorUi as CatalogScope).PushSettingsScreen(
                        null,
                        pushId,
                        pushOptInState,
                        onValueChange as (Any?) -> Unit,
                        onFirstAction as () -> Unit,
                        onSecondAction as () -> Unit,
                        composer,
                        8,
                    )
                }
            }

            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The measurement supplies both the popup flag and the content padding, and
                    // the fragment draws itself with these and the scope.
                    val measurement = onReloadClicked as LayoutDefinition.OptimalContentMeasurement
                    val scope = thisErrorUi as CatalogScope
                    val contentPadding = measurement.contentPadding
                    (errorType as ComposeDialogFragment)
                        .Content(scope, measurement.isShownAsPopup, contentPadding, composer, 0)
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both slot lambdas are passed through rememberComposableLambda under fixed
                    // keys, so each is remembered in the composition. Here thisErrorUi must be a
                    // String, errorType a Painter and onReloadClicked a String.
                    BadgedBox(
                        390,
                        composer,
                        rememberComposableLambda(
                            -1539063782,
                            OGKitAppBarActionLambda(thisErrorUi as String, 0),
                            composer,
                        ),
                        rememberComposableLambda(
                            825401688,
                            DownloadFragmentContentLambda(errorType as Painter, 4, onReloadClicked as String),
                            composer,
                        ),
                        null,
                    )
                }
            }
        }
    }
}
