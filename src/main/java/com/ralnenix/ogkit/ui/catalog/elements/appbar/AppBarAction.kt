/*
 * Holds the data for one app bar action and turns it into a composable lambda that draws it with
 * OGKitAppBarAction. The description is stored as a string resource and is resolved to text only
 * when that lambda runs. equals, hashCode and toString are written by hand, so two actions built
 * from equal icons, resources, badge texts, test tags and handlers compare equal.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.base.util.resolve
import com.ralnenix.ogkit.ui.theme.AssetDefinition

public class AppBarAction(
    public val icon: AssetDefinition,
    @StringRes descriptionRes: Int,
    public val badgeText: String?,
    public val testTag: String?,
    public val onClickHandler: () -> Unit,
) {
    /**
     * Wraps the resource id once at construction; hashCode reads its stringResId, while equals
     * compares the whole Resource.
     */
    public val description: LabelSource.Resource = LabelSource.Resource(descriptionRes)

    /**
     * Converts this [AppBarAction] instance into a [Composable] lambda.
     *
     * This function creates a [Composable] lambda which can be used to represent the
     * [AppBarAction] in the UI.
     *
     * @return A [Composable] lambda representing the AppBar action.
     */
    @Composable
    public fun toComposableAction(): @Composable () -> Unit {
        // LocalContext.current is read inside the returned lambda, so the label resolves against
        // whichever composition invokes it, not the one that called toComposableAction.
        val action: @Composable () -> Unit = {
            OGKitAppBarAction(
                icon = icon.painter,
                description = description.resolve(LocalContext.current),
                onClick = onClickHandler,
                badgeText = badgeText,
                testTag = testTag,
            )
        }
        return action
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppBarAction) return false
        // The handler is compared with its own equals, so actions holding two separate function
        // objects count as equal only if that function type defines equality.
        return icon == other.icon &&
            description == other.description &&
            badgeText == other.badgeText &&
            testTag == other.testTag &&
            onClickHandler == other.onClickHandler
    }

    override fun hashCode(): Int {
        // Each field is folded in with the usual 31 multiplier, and a null badge text or test tag
        // contributes 0.
        var result = icon.hashCode()
        result = 31 * result + description.stringResId.hashCode()
        result = 31 * result + (badgeText?.hashCode() ?: 0)
        result = 31 * result + (testTag?.hashCode() ?: 0)
        return 31 * result + onClickHandler.hashCode()
    }

    override fun toString(): String =
        "AppBarAction(icon=$icon, description=$description, badgeText=$badgeText, testTag=$testTag, " +
            "onClickHandler=$onClickHandler)"
}
