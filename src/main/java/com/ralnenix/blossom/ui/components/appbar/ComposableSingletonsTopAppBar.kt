/*
 * Supplies composable lambdas, each held in a JvmField of a singleton object, that draw parts of
 * the top app bar: the bar itself, its title, each action button, and a salutation shown either
 * plain or with one clickable link. Each lambda runs with a CatalogScope receiver and takes one
 * spec object, reading colors, typography and assets from theme composition locals. The bar lambda
 * looks at the hosting view's navigation state to choose the title alignment and whether the
 * navigation icon is shown. The other lambdas hold no state and only turn their spec into text, an
 * image or an icon button.
 */
package com.ralnenix.blossom.ui.components.appbar

import androidx.compose.foundation.focusable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController

import com.ralnenix.blossom.ui.R
import com.ralnenix.blossom.ui.components.elements.appBarDivider
import com.ralnenix.blossom.ui.components.navigationbar.SunshineBadgeIcon
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.OGKitTopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarActionSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitleSpec
import com.ralnenix.ogkit.ui.theme.LocalOGAssets
import com.ralnenix.ogkit.ui.theme.LocalOGColors

@OptIn(ExperimentalMaterial3Api::class)
object `ComposableSingletons$TopAppBarKt` {
    /**
     * Draws the bar from its spec with a bottom divider and no horizontal padding. With a previous
     * back stack entry and no dialog flag, the title aligns to the start. On the first page, or
     * when the current entry's arguments have isDialog set to true, it is centered.
     */
    @JvmField
    val `lambda-1`: @Composable CatalogScope.(TopAppBarSpec) -> Unit = { spec ->
        val view = LocalView.current
        // The view is not necessarily hosted inside a navigation graph
        val navController = remember(view) {
            // The lookup is remembered per view, so it reruns only when the view changes.
            // findNavController throws IllegalStateException when no controller is attached.
            try {
                view.findNavController()
            } catch (e: IllegalStateException) {
                // A null controller makes isFirstPage true and isDialog false. The title is then
                // centered and the spec's navigation icon is kept.
                null
            }
        }
        val isFirstPage = navController?.previousBackStackEntry == null
        val isDialog = navController?.currentBackStack?.value?.lastOrNull()?.arguments?.getBoolean("isDialog") == true

        OGKitTopAppBar(
            modifier = spec.modifier.appBarDivider(showBottom = true),
            // Title is centered when there is no back navigation or when shown as a dialog
            titleArrangement = if (!isFirstPage && !isDialog) Arrangement.Start else Arrangement.Center,
            title = spec.title,
            // Dialogs get no navigation icon
            navigationIcon = if (isDialog) null else spec.navigationIcon,
            actions = spec.actions,
            scrollBehavior = spec.scrollBehavior,
            actionsToHideWhenSecondLineIsVisible = spec.actionsToHideWhenSecondLineIsVisible,
            secondLineContent = spec.secondLineContent,
            horizontalPadding = 0.dp
        )
    }

    /**
     * Draws the title by its variant. Text is a single focusable line that ends in an ellipsis
     * when too long. Logo is an image from the theme assets. TitleComposable draws nothing in this
     * lambda.
     */
    @JvmField
    val `lambda-2`: @Composable CatalogScope.(TopAppBarTitleSpec) -> Unit = { spec ->
        when (val title = spec.title) {
            is TopAppBarTitle.Text -> Text(
                modifier = spec.modifier.testTag("appBarTitle").focusable(),
                text = title.text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Theme.typography.title.m
            )

            is TopAppBarTitle.Logo -> Image(
                modifier = spec.modifier
                    .semantics(mergeDescendants = false) {
                        // The logo has a null contentDescription. Marking it as a heading still
                        // gives it a heading role in the semantics tree.
                        heading()
                    }
                    .testTag("appBarTitle"),
                painter = LocalOGAssets.current.illustrations.appBarLogo.painter,
                contentDescription = null
            )

            is TopAppBarTitle.TitleComposable -> {}
        }
    }

    /**
     * Draws one action as a 48dp icon button. Its semantics carry the plain description, while the
     * badge icon gets a description that also includes the badge text.
     */
    @JvmField
    val `lambda-3`: @Composable CatalogScope.(TopAppBarActionSpec) -> Unit = { spec ->
        IconButton(
            onClick = spec.onClick,
            modifier = Modifier
                .size(48.dp)
                .semantics(mergeDescendants = false) {
                    contentDescription = spec.description.toString()
                }
        ) {
            val contentDescriptionString = spec.description.toString()
            val badgeText = spec.badgeText
            // The three parts are joined with no separator. For example, the description "Inbox"
            // with badge "3" gives "Inbox3" followed by the resource string. A null or blank badge
            // leaves only the description.
            val finalContentDescription = if (!badgeText.isNullOrBlank()) {
                contentDescriptionString + spec.badgeText +
                    stringResource(R.string.inbox_badge_description_accessibility)
            } else {
                contentDescriptionString
            }

            // A null badge text is passed as an empty string.
            SunshineBadgeIcon(
                text = spec.badgeText.orEmpty(),
                icon = spec.icon,
                contentDescription = finalContentDescription,
                tint = LocalOGColors.current.topAppBarElement.action
            )
        }
    }

    /**
     * Shows the salutation only when it is non-null and not blank. The whole string is colored
     * with the bar's title color.
     */
    @JvmField
    val `lambda-4`: @Composable CatalogScope.(TitleComposableSalutationSpec) -> Unit = { spec ->
        spec.salutation?.let {
            if (it.isNotBlank()) {
                SalutationText(
                    string = buildAnnotatedString {
                        append(it)
                        addStyle(
                            SpanStyle(color = Theme.colors.topAppBarElement.title),
                            0,
                            it.length
                        )
                    }
                )
            }
        }
    }

    /**
     * Shows a salutation with one underlined, clickable span in the action color. Nothing is drawn
     * when the salutation is null or blank.
     */
    @JvmField
    val `lambda-5`: @Composable CatalogScope.(TitleWithLinkComposableSalutationSpec) -> Unit = { spec ->
        val salutation = spec.salutation
        val salutationLink = spec.salutationLink

        if (!salutation.isNullOrBlank()) {
            // linkRange is inclusive, while addLink takes an exclusive end, hence last + 1. For
            // example, the range 6..10 links characters 6 through 10 with end 11, and the title
            // color covers 0 until 6. No color is set here for text after the link.
            val linkRange = spec.linkRange
            val titleColor = Theme.colors.topAppBarElement.title
            val actionColor = Theme.colors.topAppBarElement.action
            val onLinkClick = { salutationLink() }

            SalutationText(
                string = buildAnnotatedString {
                    append(salutation)
                    addLink(
                        clickable = LinkAnnotation.Clickable(
                            tag = "LINK",
                            styles = TextLinkStyles(
                                style = SpanStyle(
                                    color = actionColor,
                                    textDecoration = TextDecoration.Underline
                                )
                            )
                        ) {
                            // A tap on the link calls the spec's salutationLink.
                            onLinkClick()
                        },
                        start = linkRange.first,
                        end = linkRange.last + 1
                    )
                    // Text before the link keeps the regular title color
                    addStyle(
                        SpanStyle(color = titleColor),
                        0,
                        linkRange.first
                    )
                }
            )
        }
    }
}
