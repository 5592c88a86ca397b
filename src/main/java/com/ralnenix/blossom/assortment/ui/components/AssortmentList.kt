/*
 * Builds a two-column lazy grid from a list of UIAssortmentEntry values. AssortmentList keeps the
 * selected tab in local state and passes each entry to renderUIEntry, which turns each entry
 * variant into grid items: full-width banners, wide images, section headers, text rows and sticky
 * tab containers, while square images take one column each. ImageEntry, SectionHeader,
 * TabContainerEntry and TextEntry draw the single items. A tab pick travels from TabSwitch through
 * TabContainerEntry into the wrapper built here, which tells the caller and also updates tabState.
 */
package com.ralnenix.blossom.assortment.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import coil3.SingletonImageLoader
import coil3.compose.rememberAsyncImagePainter

import com.ralnenix.blossom.assortment.data.Tab
import com.ralnenix.blossom.assortment.data.UIAssortmentEntry
import com.ralnenix.blossom.ui.ImageSource
import com.ralnenix.blossom.ui.components.controls.TabSwitch
import com.ralnenix.blossom.ui.components.elements.FirstLevelTile
import com.ralnenix.blossom.ui.components.listitem.TableCellXS
import com.ralnenix.blossom.ui.resolve
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.base.util.resolve

import ua.hospes.lazygrid.GridCells
import ua.hospes.lazygrid.GridItemSpan
import ua.hospes.lazygrid.LazyGridScope
import ua.hospes.lazygrid.LazyVerticalGrid
import ua.hospes.lazygrid.rememberLazyGridState

@Composable
internal fun AssortmentList(
    assortmentList: List<UIAssortmentEntry>,
    tab: Tab?,
    onClick: (UIAssortmentEntry) -> Unit,
    onTabSelected: (Tab) -> Unit,
) {
    // The grid state is remembered so the scroll position survives recomposition.
    val gridState = rememberLazyGridState()

    // Seeded from tab only on first composition, because remember has no key. Later changes to the
    // tab parameter are not copied in; only picks made through the tab switch change this value.
    val tabState = remember { mutableStateOf(tab) }

    // Two fixed columns. Full-width items ask for maxLineSpan, and square tiles ask for one
    // column.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = remember<LazyGridScope.() -> Unit>(
            assortmentList,
            onClick,
            onTabSelected,
        ) {
            {
                // tabState.value is read inside the lambda instead of being a remember key, so the
                // lambda reads whatever value is current when the grid evaluates it. isFirstEntry
                // is true only for the first top-level entry.
                assortmentList.forEachIndexed { index, entry ->
                    renderUIEntry(
                        entry = entry,
                        tab = tabState.value,
                        onClick = onClick,
                        onTabSelected = { selectedTab ->
                            onTabSelected(selectedTab)
                            tabState.value = selectedTab
                        },
                        isFirstEntry = index == 0,
                    )
                }
            }
        }
    )
}

/**
 * Shows the title and the gradient only when the resolved title is non-blank. An image source that
 * resolves to null is passed on as an empty string.
 */
@Composable
private fun ImageEntry(
    title: LabelSource?,
    subtitle: LabelSource? = null,
    imageUrl: ImageSource,
    isSquare: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    val titleLabel = title?.resolve()
    val subtitleLabel = subtitle?.resolve()

    FirstLevelTile(
        modifier = modifier,
        imageUrl = imageUrl.resolve().orEmpty(),
        title = titleLabel,
        subtitle = subtitleLabel,
        gradientEnabled = titleLabel.isNullOrBlank().not(),
        showTitle = titleLabel.isNullOrBlank().not(),
        onClick = onClick,
        isSquare = isSquare
    )

}

@Composable
private fun SectionHeader(
    title: LabelSource,
    modifier: Modifier = Modifier
) {
    // A null or blank title draws nothing. The grid item that holds this header still exists,
    // though, so the list keeps its item count.
    val titleLabel = title.resolve()
    if (titleLabel.isNullOrBlank()) return
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 20.dp),
        text = titleLabel,
        style = Theme.typography.headline.l.emphasized,
        color = Theme.colors.text.black,
        maxLines = 1
    )
}

/**
 * Draws an optional teaser above the tab switch. Only a Banner teaser brings a title and subtitle;
 * any other Image variant shows just its picture.
 */
@Composable
private fun TabContainerEntry(
    teaser: UIAssortmentEntry.Image?,
    tabs: List<Tab>,
    tab: Tab?,
    onTabSelected: (Tab) -> Unit,
    onTeaserClick: () -> Unit
) {
    Column(
        modifier = Modifier.background(color = Theme.colors.background.background0),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        teaser?.let {
            ImageEntry(
                title = (teaser as? UIAssortmentEntry.Image.Banner)?.title,
                subtitle = (teaser as? UIAssortmentEntry.Image.Banner)?.subtitle,
                imageUrl = it.imageUrl,
                isSquare = false,
                onClick = onTeaserClick
            )
        }

        // Picks the position of tab in tabs, or 0 when tab is null or not in the list. For
        // example, tabs [A, B, C] with tab B gives 1, and tab null gives 0. This is computed once,
        // since remember has no keys.
        val initialIndex = remember {
            val index = tabs.indexOf(tab)
            if (index >= 0) index else 0
        }
        // Local state so the switch highlights the new tab at once, without waiting for the caller
        // to pass a new tab.
        val activeTabIndex = remember { mutableIntStateOf(initialIndex) }

        // The switch gets exactly one label per tab, in the same order, and null labels become
        // empty strings. This keeps the indexes it reports in line with tabs.
        TabSwitch(
            modifier = Modifier.semantics { },
            selectedTabIndex = activeTabIndex.intValue,
            tabList = ArrayList(tabs.map { it.labelSource.resolve().orEmpty() }),
            onTabSelected = remember(onTabSelected, tabs) {
                { index: Int ->
                    activeTabIndex.intValue = index
                    // The index comes from the switch built from tabs, so it maps straight back to
                    // the same Tab.
                    onTabSelected(tabs[index])
                }
            },
        )
    }
}

/**
 * Draws one compact text row. The resolved label is used as both the title and the content
 * description, and highlighted entries use the sale colour.
 */
@Composable
fun TextEntry(
    labelSource: LabelSource,
    isSale: Boolean,
    onClick: () -> Unit,
    imageUrl: ImageSource? = null,
) {
    val imageUrlResolved: String? = imageUrl.resolve()
    // An icon is loaded only when the image source resolves to a non-empty string. A null source,
    // or one that resolves to null or "", gives a row without an icon.
    val icon = if(imageUrlResolved.isNullOrEmpty()) {
        null
    } else {
        rememberAsyncImagePainter(
            model = imageUrlResolved,
            imageLoader = SingletonImageLoader.get(LocalContext.current),
        )
    }
    val label = labelSource.resolve().orEmpty()
    TableCellXS(
        title = label,
        startIcon = icon,
        titleColor = if (isSale) Theme.colors.accent.sale else Theme.colors.text.black,
        onClick = onClick,
        contentDescription = label
    )
}

/**
 * The first top-level entry gets no top padding, and every other entry gets 4dp.
 */
private fun Modifier.Companion.listItemPadding(isFirstItem: Boolean): Modifier =
    padding(top = if (isFirstItem) 0.dp else 4.dp)

/**
 * Adds the grid items for one entry to the scope. A Section adds its header and then recurses into
 * its children, so nested entries end up flat in the same grid.
 */
private fun LazyGridScope.renderUIEntry(
    entry: UIAssortmentEntry,
    tab: Tab?,
    onClick: (UIAssortmentEntry) -> Unit,
    onTabSelected: (Tab) -> Unit,
    isFirstEntry: Boolean = false,
) {
    val listItemModifier = Modifier.listItemPadding(isFirstEntry)
    when (entry) {
        is UIAssortmentEntry.Image.Banner -> {
            item(span = { GridItemSpan(maxLineSpan) }, contentType = "banner") {
                ImageEntry(
                    modifier = listItemModifier,
                    title = entry.title,
                    subtitle = entry.subtitle,
                    imageUrl = entry.imageUrl,
                    isSquare = false,
                    onClick = { onClick(entry) }
                )
            }
        }

        is UIAssortmentEntry.Image.Wide -> {
            // A wide image is clickable only if it has children or a non-blank targetUrl.
            // Otherwise ImageEntry gets no click handler.
            val isClickable = entry.children.isNotEmpty() || entry.targetUrl.isNotBlank()
            item(span = { GridItemSpan(maxLineSpan) }, contentType = "wide") {
                ImageEntry(
                    modifier = listItemModifier,
                    title = entry.labelSource,
                    imageUrl = entry.imageUrl,
                    isSquare = false,
                    onClick = if (isClickable) {
                        { onClick(entry) }
                    } else null
                )
            }
        }

        is UIAssortmentEntry.Image.Square -> {
            // Span still free in the current row; decides on which side the tile gets its padding.
            val squareSpan = mutableIntStateOf(1)
            // The span lambda runs when the grid places the item. It records how many columns are
            // still free in the current row, then always takes one column.
            item(
                span = {
                    squareSpan.intValue = maxCurrentLineSpan
                    GridItemSpan(1)
                },
                contentType = "square",
            ) {
                // With two columns, a tile that starts a row sees 2 free columns and gets 16 start
                // and 0 end padding. The tile beside it sees 1 and gets 0 start and 16 end
                // padding, so the pair is padded only on its outer edges.
                val horizontalPadding = if (squareSpan.intValue <= 1) 0f else 16f
                val horizontalPaddingEnd = if (squareSpan.intValue <= 1) 16f else 0f
                Column(
                    modifier =
                        Modifier
                            .padding(
                                start = horizontalPadding.dp,
                                top = 16.dp,
                                end = horizontalPaddingEnd.dp,
                            )
                            .clip(RoundedCornerShape(Theme.dimensions.shape.small))
                            .clickable { onClick(entry) },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A label that resolves to null shows as empty text under the image.
                    val titleLabel = entry.labelSource.resolve()
                    // The image is drawn without a title or its own click handler. The clip and
                    // the click on the enclosing Column cover both the image and the label box.
                    ImageEntry(
                        modifier = Modifier,
                        title = null,
                        subtitle = null,
                        imageUrl = entry.imageUrl,
                        isSquare = true,
                    )
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(color = Theme.colors.background.background10),
                        contentAlignment = androidx.compose.ui.Alignment.BottomStart
                    ) {
                        Text(
                            modifier = Modifier.padding(16.dp),
                            text = titleLabel.orEmpty(),
                            style = Theme.typography.title.s,
                            color = Theme.colors.text.black
                        )
                    }
                }
            }
        }

        is UIAssortmentEntry.Section -> {
            // The header always fills the whole row. Its children are added after it without the
            // first-entry flag, so each child gets 4dp top padding.
            item(span = { GridItemSpan(maxLineSpan) }, contentType = "section") {
                SectionHeader(
                    title = entry.labelSource,
                    modifier = listItemModifier
                )
            }
            // Children get the same selected tab, so a TabContainer inside a section lists the
            // children of that tab.
            entry.children.forEach {
                renderUIEntry(
                    entry = it,
                    tab = tab,
                    onClick = onClick,
                    onTabSelected = onTabSelected,
                )
            }
        }

        is UIAssortmentEntry.Text -> {
            item(span = { GridItemSpan(maxLineSpan) }, contentType = "text") {
                TextEntry(
                    labelSource = entry.labelSource,
                    isSale = entry.highlighted,
                    imageUrl = entry.imageSource,
                    onClick = { onClick(entry) },
                )
            }
        }

        is UIAssortmentEntry.TabContainer -> {
            // Teaser precedence is teaserOverride, then the selected tab's teaser, then the first
            // tab's teaser. For example, with no override, tab null and tabs[0].teaser set to X,
            // the teaser is X. It is null when all three are absent.
            val teaser = entry.teaserOverride ?: tab?.teaser ?: entry.tabs.firstOrNull()?.teaser
            // A sticky header keeps the teaser and the tab switch pinned at the top while the rows
            // below scroll.
            stickyHeader(contentType = "tabContainer") {
                TabContainerEntry(
                    teaser = teaser,
                    tab = tab,
                    tabs = entry.tabs,
                    onTabSelected = { selectedTab -> onTabSelected(selectedTab) },
                    onTeaserClick = { teaser?.let(onClick) }
                )
            }
            // Only the selected tab's children become rows, each as a full-width text row with no
            // icon. When tab is null, no rows are added.
            tab?.children?.forEach { child ->
                item(span = { GridItemSpan(maxLineSpan) }, contentType = "text") {
                    TextEntry(
                        labelSource = child.labelSource,
                        isSale = child.highlighted,
                        onClick = { onClick(child) },
                    )
                }
            }
        }
    }
}
