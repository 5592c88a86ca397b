/*
 * Renders one bottom navigation entry as a Material 3 NavigationBarItem with a badged icon, an
 * optional label and a single spoken description. The badge count is turned into text twice by the
 * same rules: once for the description and once for the icon badge. The visible label hides its
 * own semantics, so only the item's description is read. Theme colours replace the Material
 * defaults wherever they are specified.
 */
package com.ralnenix.blossom.ui.components.navigationbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import com.ralnenix.blossom.ui.R
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationViewEntry
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * Counts above this show as "∞", so 100 becomes "∞" while 99 stays "99".
 */
private const val MAX_BADGE_COUNT = 99

// Badge count that is shown as a check mark instead of a number.
internal const val BADGE_USER_LOGGED_IN = -1

@Composable
internal fun CatalogScope.NavigationBarItem(
    modifier: Modifier = Modifier,
    rowScope: RowScope,
    item: BottomNavigationViewEntry,
    onItemSelected: (BottomNavigationViewEntry) -> Unit,
) {
    // Wraps every argument in one spec and hands it to the catalog scope's retrieve.
    retrieve(NavigationBarItemSpec(modifier, rowScope, item, onItemSelected))
}

@Composable
internal fun RowScope.SunshineNavigationBarItem(
    viewEntry: BottomNavigationViewEntry,
    onItemSelected: (BottomNavigationViewEntry) -> Unit,
) {
    val contentDescriptionStringRes = viewEntry.contentDescriptionResId

    // Null when the entry has no description resource, and the item then also gets no label.
    val description = contentDescriptionStringRes?.let { contentDescription ->
        stringResource(id = contentDescription)
    }

    val badgeCount = viewEntry.badgeCount

    // The cap is checked before the logged-in case, and other negative counts show as their
    // number, e.g. -2 gives "-2".
    val value = when {
        badgeCount == null ->
            ""

        badgeCount > MAX_BADGE_COUNT ->
            "∞"

        badgeCount == BADGE_USER_LOGGED_IN ->
            "✓"

        else -> badgeCount.toString()
    }

    // The two parts are joined with no separator, so "Inbox" and count 5 give "Inbox5" before any
    // suffix.
    var countDescription = "${description.orEmpty()}$value"
    // Only positive counts get the badge suffix, so null, zero and the check mark are described
    // without it.
    if ((badgeCount ?: 0) > 0) {
        countDescription += stringResource(id = R.string.bottomBar_badge_description_accessibility)
    }

    val modifier = Modifier.semantics {
        this.contentDescription = countDescription
        this.selected = viewEntry.selected
    }

    // Each theme colour below is used only when it is not Color.Unspecified; otherwise the
    // matching default applies.
    val defaults = NavigationBarItemDefaults.colors()

    NavigationBarItem(
        modifier = modifier,
        selected = viewEntry.selected,
        colors = NavigationBarItemColors(
            selectedIconColor = if (Theme.colors.navigationBarElement.active != Color.Unspecified) Theme.colors.navigationBarElement.active else defaults.selectedIconColor,
            selectedTextColor = if (Theme.colors.navigationBarElement.active != Color.Unspecified) Theme.colors.navigationBarElement.active else defaults.selectedTextColor,
            selectedIndicatorColor = if (Theme.colors.navigationBarElement.activeIndicator != Color.Unspecified) Theme.colors.navigationBarElement.activeIndicator else defaults.selectedIndicatorColor,
            unselectedIconColor = if (Theme.colors.navigationBarElement.inactive != Color.Unspecified) Theme.colors.navigationBarElement.inactive else defaults.unselectedIconColor,
            unselectedTextColor = if (Theme.colors.navigationBarElement.inactive != Color.Unspecified) Theme.colors.navigationBarElement.inactive else defaults.unselectedTextColor,
            disabledIconColor = if (Color.Unspecified != Color.Unspecified) Color.Unspecified else defaults.disabledIconColor,
            disabledTextColor = if (Color.Unspecified != Color.Unspecified) Color.Unspecified else defaults.disabledTextColor
        ),
        onClick = remember(viewEntry, onItemSelected) {
            {
                // The surrounding lambda is remembered per entry and callback, so recomposition
                // reuses it until either of them changes.
                onItemSelected(viewEntry)
            }
        },
        icon = {
            NavigationBarItemIcon(entry = viewEntry)
        },
        label = contentDescriptionStringRes?.let { contentDescription ->
            {
                // Because alwaysShowLabel is false, Material 3 shows this label only while the
                // item is selected.
                NavigationBarItemLabel(resId = contentDescription)
            }
        },
        alwaysShowLabel = false,
        enabled = true
    )
}

@Composable
private fun NavigationBarItemLabel(resId: Int) {
    // The 4.dp widening is applied before fillMaxWidth, and maxLines 1 keeps the label on one
    // line.
    Text(
        modifier = Modifier
            .decreasePadding(4.dp)
            .fillMaxWidth()
            .clearAndSetSemantics {},
        textAlign = TextAlign.Center,
        maxLines = 1,
        text = stringResource(id = resId),
        style = Theme.typography.tabnavigation
    )
}

@Composable
private fun NavigationBarItemIcon(
    entry: BottomNavigationViewEntry
) {
    val badgeCount = entry.badgeCount
    // These rules must stay matched with SunshineNavigationBarItem, or the badge and the spoken
    // count will differ.
    val value = when {
        badgeCount == null -> ""
        badgeCount > MAX_BADGE_COUNT -> "∞"
        badgeCount == BADGE_USER_LOGGED_IN -> "✓"
        else -> badgeCount.toString()
    }

    SunshineBadgeIcon(
        entry.icon.painter,
        value
    )
}

// Measures the content with [horizontal] of extra room on each side and centres it, so a label
// that takes the room overhangs each side by up to that amount.
fun Modifier.decreasePadding(horizontal: Dp) =
    this.then(object : LayoutModifier {
        override fun MeasureScope.measure(
            measurable: Measurable,
            constraints: Constraints
        ): MeasureResult {
            val horizontalPx = horizontal.roundToPx()
            val horizontalDemand = 2 * horizontalPx
            // Offsetting the constraints widens both minimum and maximum by twice the padding, so
            // the content may measure wider than the incoming space.
            val placeable = measurable.measure(constraints.offset(horizontalDemand, 0))
            // The width is clamped back to the incoming constraints. With a 100px maximum and 8px
            // padding, content of 116px gives a width of 100, and content of 40px gives 56.
            val width = constraints.constrainWidth(placeable.width + horizontalDemand)
            return layout(
                width = width,
                height = constraints.constrainHeight(placeable.height)
            ) {
                // This gives x = (100 - 116) / 2 = -8 for the wide case, and x = 8 for the narrow
                // one, which is then inset by the padding.
                placeable.placeRelative(
                    (width - placeable.width) / 2,
                    0,
                )
            }
        }
    })
