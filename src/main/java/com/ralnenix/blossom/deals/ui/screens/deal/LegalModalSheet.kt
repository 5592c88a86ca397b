/*
 * Shows HTML legal text in a Material 3 modal bottom sheet and changes its layout once the sheet
 * has opened over the whole screen. The content column reports its pixel height, which is
 * converted to dp and compared with the screen height; combined with the sheet state, this gives
 * isFullyExpanded. While that flag is false, the sheet shows a drag handle and an inline title;
 * once it is true, both are hidden and TopBar appears with a back button. Link clicks in the
 * parsed HTML reach onLinkClick as URL strings.
 */
package com.ralnenix.blossom.deals.ui.screens.deal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * A modal bottom sheet that displays legal information with an option to handle link clicks.
 *
 * @param legalText The full text of the legal document, which may contain HTML.
 * @param onDismiss Callback to be invoked when the modal is dismissed.
 * @param onLinkClick Callback to be invoked when a link within the text is clicked.
 * @param title The title of the legal document; null is shown as an empty title.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogScope.LegalModalSheet(
    legalText: String,
    onDismiss: () -> Unit,
    onLinkClick: (url: String) -> Unit,
    title: String?
) {
    val modalSheetState = rememberModalBottomSheetState()

    // Pixel height of the outer Column, written from onGloballyPositioned; it starts at 0, so
    // isContentTall is false until the first layout reports a size.
    var contentHeight by remember { mutableStateOf(0) }
    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
    val density = LocalDensity.current
    // The pixel height is converted to dp before the comparison. For example, 2200 px at density
    // 2.75 gives 800 dp, which is at least a 780 dp screen, so the content counts as tall.
    val isContentTall by remember(
        screenHeight, contentHeight) {
        derivedStateOf {
            with(density) {
                contentHeight.toDp().value
            } >= screenHeight
        }
    }

    val isFullyExpanded by remember {
        derivedStateOf {
            // Both conditions are needed: short content can be Expanded without filling the
            // screen, and then the sheet keeps its drag handle and inline title.
            modalSheetState.currentValue == SheetValue.Expanded && isContentTall
        }
    }

    // A null title becomes an empty string for both the inline title and TopBar.
    val safeTitle = title.orEmpty()

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = modalSheetState,
        shape = RoundedCornerShape(Theme.dimensions.shape.large),
        containerColor = Theme.colors.background.background0,
        dragHandle = {
            // This AnimatedVisibility will hide the drag handle when isFullyExpanded is true
            AnimatedVisibility(visible = !isFullyExpanded) {
                BottomSheetDefaults.DragHandle()
            }
        }
    ) {
        // This measured column also wraps the TopBar, so its height includes the bar whenever the
        // bar is visible.
        Column(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    contentHeight = coordinates.size.height
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Shown only when the sheet fills the screen and the drag handle is hidden; the back
            // arrow calls onDismiss, the same callback that dismissing the sheet uses.
            AnimatedVisibility(visible = isFullyExpanded) {
                TopBar(
                    title = safeTitle,
                    onBack = onDismiss
                )
            }

            // Only the text area scrolls, so the TopBar above it stays in place while long legal
            // text moves.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = Theme.dimensions.spacing._24,
                        end = Theme.dimensions.spacing._24
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Keyed on onLinkClick, so the listener is rebuilt only when the callback changes;
                // the cast treats every annotation as LinkAnnotation.Url, which fromHtml builds
                // for anchor tags.
                val linkInteractionListener = remember(onLinkClick) {
                    LinkInteractionListener { annotation ->
                        onLinkClick((annotation as LinkAnnotation.Url).url)
                    }
                }

                val textLinkStyle = SpanStyle(textDecoration = TextDecoration.Underline)
                val annotatedText = AnnotatedString.fromHtml(
                    htmlString = legalText,
                    linkStyles = TextLinkStyles(style = textLinkStyle),
                    linkInteractionListener = linkInteractionListener
                )

                // Uses the opposite flag to the TopBar, so once the animations settle the title
                // appears in only one place.
                AnimatedVisibility(visible = !isFullyExpanded) {
                    Text(
                        modifier = Modifier.padding(
                            top = Theme.dimensions.spacing._16,
                            bottom = Theme.dimensions.spacing._16
                        ),
                        text = safeTitle,
                        color = Theme.colors.text.onLight,
                        style = Theme.typography.title.m
                    )
                }

                Text(
                    text = annotatedText,
                    color = Theme.colors.text.onLight,
                    style = Theme.typography.copy.m.regular,
                )
            }
        }
    }

}

/**
 * Back-navigation bar for a full-screen sheet: an arrow button followed by a single-line title.
 */
@Composable
fun TopBar(
    title: String,
    onBack: () -> Unit,
) {
    val topInset = WindowInsets.statusBars
    // Keeps only the top side of the status-bar insets, so the bar sits below the status bar.
    val topInsetLimited = topInset.only(WindowInsetsSides.Top)
    // The bar is at least 64 dp tall, and the icon and title are centered vertically with 16 dp
    // between them.
    Row(
        modifier = Modifier
            .windowInsetsPadding(topInsetLimited)
            .padding(
                start = Theme.dimensions.spacing._16,
                end = Theme.dimensions.spacing._16
            )
            .heightIn(min = 64.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._16)
    ) {
        IconButton(
            modifier = Modifier.size(24.dp),
            onClick = onBack
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null
            )
        }
        // A long title is cut to one line, so the bar keeps its single-row height.
        Text(
            text = title,
            color = Theme.colors.text.onLight,
            maxLines = 1,
            style = Theme.typography.title.m
        )
    }
}
