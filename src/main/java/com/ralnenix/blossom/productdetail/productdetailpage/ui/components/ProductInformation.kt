/*
 * Renders the expandable information sections of a product detail page: description, details,
 * brand, article standards and important information. The entry point, ProductInformation, reads
 * its state once and stacks one ProductInfoComponent per section. The stateful overload of
 * ProductInfoComponent owns each section's expanded flag and passes it to the stateless overload,
 * which draws the header row and animates the body. Section bodies are built from the shared
 * helpers BulletPointItem, ThinHorizontalDivider and ArticleStandardsEntry. Section taps, and taps
 * on description documents, go out through onEvent as tracking events rather than being handled
 * here.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import com.ralnenix.appkit.l10n.general
import com.ralnenix.appkit.l10n.productDetail
import com.ralnenix.appkit.nativeui.model.domain.ArticleStandards
import com.ralnenix.appkit.nativeui.model.domain.Information
import com.ralnenix.appkit.nativeui.model.domain.Link
import com.ralnenix.appkit.nativeui.model.ui.ProductInformation
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailContract
import com.ralnenix.blossom.productdetail.ui.ArticleStandardsSealUIData
import com.ralnenix.blossom.productdetail.ui.ThinHorizontalDivider
import com.ralnenix.blossom.productdetail.ui.horizontalScreenPadding
import com.ralnenix.blossom.productdetail.ui.isLoading
import com.ralnenix.blossom.productdetail.ui.toUIData
import com.ralnenix.blossom.productdetail.ui.unwrap
import com.ralnenix.blossom.ui.components.BlossomIcon
import com.ralnenix.blossom.ui.components.BlossomModalBottomSheet
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonFullwidthM
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.l10n
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope

/**
 * Stateful wrapper that owns the expanded flag, so callers only supply a tap callback. Because the
 * flag is held with rememberSaveable, a section that was open stays open after the activity is
 * recreated, for example on rotation. Each call site keeps its own flag, so opening one section
 * does not close the others.
 */
@Composable
internal fun ProductInfoComponent(
    title: String,
    iconList: List<Painter> = listOf(),
    isLoading: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Starts collapsed. The flag is only ever flipped here, by taps on the header.
    var expanded: Boolean by rememberSaveable { mutableStateOf(false) }
    // The caller's onClick runs first and the flag is toggled after it, on every tap. The callback
    // therefore fires both when a section opens and when it closes.
    ProductInfoComponent(
        title = title,
        iconList = iconList,
        isLoading = isLoading,
        expanded = expanded,
        onClick = {
            onClick()
            expanded = !expanded
        },
        content = content,
    )
}

/**
 * Stateless form: the caller decides whether the section is expanded and must change that value
 * itself in onClick. The header is built by InformationRow and the body is shown only while
 * expanded.
 */
@Composable
fun ProductInfoComponent(
    title: String,
    iconList: List<Painter>,
    isLoading: Boolean,
    expanded: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Picks the localized expanded or collapsed label, so screen readers announce the current
    // state along with the title.
    val state = if (expanded) l10n.general.expanded.accessibility else l10n.general.collapsed.accessibility
    // For a title "Details" in the expanded state this gives "Details - " followed by the expanded
    // label. When the state changes, the string changes with it.
    val semanticDescription = "$title - $state"
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The click modifier comes before the padding, so the padded area is part of the tap
        // target and the row spans the full width.
        InformationRow(
            title = title,
            isExpanded = expanded,
            modifier = Modifier
                .keyboardFocusBorderInner()
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontalScreenPadding)
                .clearAndSetSemantics {
                    // Replaces the semantics of the title text and icons inside the row with this
                    // single description, so the header is read as one announcement.
                    contentDescription = semanticDescription
                }
                .skeletonLoading(isLoading),
            iconList = iconList,
        )

        // The body composes only while expanded and is animated in and out. Content inside it,
        // such as ImportantInformationContent's bottom-sheet flag, is composed only while the
        // section is open.
        AnimatedVisibility(expanded) {
            content()
        }

        // No divider is drawn while loading. The header then shows only its skeleton treatment.
        if (!isLoading) {
            ThinHorizontalDivider()
        }
    }
}

/**
 * Expands each seal into a category entry plus a seal entry, with dividers between seals.
 */
@Composable
private fun ArticleStandardsContent(
    articleStandards: ArticleStandards,
) {
    // One UI entry per seal, in the order the seals arrive. Duplicate seals produce duplicate
    // entries.
    val standards: List<ArticleStandardsSealUIData> = articleStandards.seals.map {
        // The category is converted once per seal. Two seals in the same category each carry their
        // own copy and both display it.
        val category = it.category.toUIData()
        // The when is the lambda's result expression, so the compiler requires it to cover every
        // Seal. Adding a seal without adding a branch here does not compile.
        when (it) {
            // Each branch pairs the seal with its own localized title and detail and its own icon
            // asset. The branches differ only in which keys and asset they use.
            ArticleStandards.Seal.GotsOrganic -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.gotsOrganic.title,
                detail = l10n.productDetail.information.articleStandards.seals.gotsOrganic.detail,
                icon = Theme.assets.pdp.globalOrganicTextileStandardOrganic,
            )

            ArticleStandards.Seal.Ocs100 -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.ocs100.title,
                detail = l10n.productDetail.information.articleStandards.seals.ocs100.detail,
                icon = Theme.assets.pdp.organicContentStandardOcs100,
            )

            ArticleStandards.Seal.OcsBlended -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.ocsBlended.title,
                detail = l10n.productDetail.information.articleStandards.seals.ocsBlended.detail,
                icon = Theme.assets.pdp.organicContentStandardOcsBlended,
            )

            ArticleStandards.Seal.Ivn -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.ivn.title,
                detail = l10n.productDetail.information.articleStandards.seals.ivn.detail,
                icon = Theme.assets.pdp.naturtextilIvnZertifiziertBest,
            )

            ArticleStandards.Seal.BioRe -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.bioRe.title,
                detail = l10n.productDetail.information.articleStandards.seals.bioRe.detail,
                icon = Theme.assets.pdp.bioReSustainableTextilesStandard,
            )

            ArticleStandards.Seal.OekoTex -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.oekoTex.title,
                detail = l10n.productDetail.information.articleStandards.seals.oekoTex.detail,
                icon = Theme.assets.pdp.oekoTexOrganicCotton,
            )

            ArticleStandards.Seal.OrganicCotton -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.organicCotton.title,
                detail = l10n.productDetail.information.articleStandards.seals.organicCotton.detail,
                icon = Theme.assets.pdp.bioBaumwolle,
            )

            ArticleStandards.Seal.GotsMadeWithOrganic -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.gotsMadeWithOrganic.title,
                detail = l10n.productDetail.information.articleStandards.seals.gotsMadeWithOrganic.detail,
                icon = Theme.assets.pdp.globalOrganicTextileStandardMadeWithOrganicMaterials,
            )

            ArticleStandards.Seal.Grs -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.grs.title,
                detail = l10n.productDetail.information.articleStandards.seals.grs.detail,
                icon = Theme.assets.pdp.grsGlobalStandard,
            )

            ArticleStandards.Seal.Rcs100 -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.rcs100.title,
                detail = l10n.productDetail.information.articleStandards.seals.rcs100.detail,
                icon = Theme.assets.pdp.recycledClaimStandardRcs100,
            )

            ArticleStandards.Seal.RcsBlended -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.rcsBlended.title,
                detail = l10n.productDetail.information.articleStandards.seals.rcsBlended.detail,
                icon = Theme.assets.pdp.recycledClaimStandardRcsBlended,
            )

            ArticleStandards.Seal.Repreve -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.repreve.title,
                detail = l10n.productDetail.information.articleStandards.seals.repreve.detail,
                icon = Theme.assets.pdp.repreveUnifiInc,
            )

            ArticleStandards.Seal.Econyl -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.econyl.title,
                detail = l10n.productDetail.information.articleStandards.seals.econyl.detail,
                icon = Theme.assets.pdp.econyl,
            )

            ArticleStandards.Seal.Seaqual -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.seaqual.title,
                detail = l10n.productDetail.information.articleStandards.seals.seaqual.detail,
                icon = Theme.assets.pdp.seaqual,
            )

            ArticleStandards.Seal.Refibra -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.refibra.title,
                detail = l10n.productDetail.information.articleStandards.seals.refibra.detail,
                icon = Theme.assets.pdp.tencelMitRefibraTechnologie,
            )

            ArticleStandards.Seal.RecycledMaterial -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.recycledMaterial.title,
                detail = l10n.productDetail.information.articleStandards.seals.recycledMaterial.detail,
                icon = Theme.assets.pdp.recyceltesMaterial,
            )

            ArticleStandards.Seal.ResponsibleDown -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.responsibleDown.title,
                detail = l10n.productDetail.information.articleStandards.seals.responsibleDown.detail,
                icon = Theme.assets.pdp.reponsibleDownStandard,
            )

            ArticleStandards.Seal.ResponsibleWool -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.responsibleWool.title,
                detail = l10n.productDetail.information.articleStandards.seals.responsibleWool.detail,
                icon = Theme.assets.pdp.responsibleWoolStandard,
            )

            ArticleStandards.Seal.Downpass -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.downpass.title,
                detail = l10n.productDetail.information.articleStandards.seals.downpass.detail,
                icon = Theme.assets.pdp.downpass,
            )

            ArticleStandards.Seal.GoodCashmere -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.goodCashmere.title,
                detail = l10n.productDetail.information.articleStandards.seals.goodCashmere.detail,
                icon = Theme.assets.pdp.goodCashmereStandard,
            )

            ArticleStandards.Seal.Ecovero -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.ecovero.title,
                detail = l10n.productDetail.information.articleStandards.seals.ecovero.detail,
                icon = Theme.assets.pdp.lenzingEcovero,
            )

            ArticleStandards.Seal.Lyocell -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.lyocell.title,
                detail = l10n.productDetail.information.articleStandards.seals.lyocell.detail,
                icon = Theme.assets.pdp.tencelLyocell,
            )

            ArticleStandards.Seal.Spinnova -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.spinnova.title,
                detail = l10n.productDetail.information.articleStandards.seals.spinnova.detail,
                icon = Theme.assets.pdp.spinnova,
            )

            ArticleStandards.Seal.Modal -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.modal.title,
                detail = l10n.productDetail.information.articleStandards.seals.modal.detail,
                icon = Theme.assets.pdp.tencelModal,
            )

            ArticleStandards.Seal.SustainableViscose -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.sustainableViscose.title,
                detail = l10n.productDetail.information.articleStandards.seals.sustainableViscose.detail,
                icon = Theme.assets.pdp.nachhaltigeViskose,
            )

            ArticleStandards.Seal.MadeInGreen -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.madeInGreen.title,
                detail = l10n.productDetail.information.articleStandards.seals.madeInGreen.detail,
                icon = Theme.assets.pdp.madeInGreenByOkeoTex,
            )

            ArticleStandards.Seal.BluesignProduct -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.bluesignProduct.title,
                detail = l10n.productDetail.information.articleStandards.seals.bluesignProduct.detail,
                icon = Theme.assets.pdp.bluesignProduct,
            )

            ArticleStandards.Seal.GruenerKnopf -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.gruenerKnopf.title,
                detail = l10n.productDetail.information.articleStandards.seals.gruenerKnopf.detail,
                icon = Theme.assets.pdp.gruenerKnopf,
            )

            ArticleStandards.Seal.LeatherWorkingGroup -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.leatherWorkingGroup.title,
                detail = l10n.productDetail.information.articleStandards.seals.leatherWorkingGroup.detail,
                icon = Theme.assets.pdp.leatherWorkingGroup,
            )

            ArticleStandards.Seal.EUEcolabel -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.euecolabel.title,
                detail = l10n.productDetail.information.articleStandards.seals.euecolabel.detail,
                icon = Theme.assets.pdp.euEcolabel,
            )

            ArticleStandards.Seal.BlauerEngel -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.blauerEngel.title,
                detail = l10n.productDetail.information.articleStandards.seals.blauerEngel.detail,
                icon = Theme.assets.pdp.derBlaueEngel,
            )

            ArticleStandards.Seal.NordicSwan -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.nordicSwan.title,
                detail = l10n.productDetail.information.articleStandards.seals.nordicSwan.detail,
                icon = Theme.assets.pdp.nordicSwanEcolabel,
            )

            ArticleStandards.Seal.CottonMadeInAfrica -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.cottonMadeInAfrica.title,
                detail = l10n.productDetail.information.articleStandards.seals.cottonMadeInAfrica.detail,
                icon = Theme.assets.pdp.cottonMadeInAfrica,
            )

            ArticleStandards.Seal.FairtradeCotton -> ArticleStandardsSealUIData(
                category = category,
                title = l10n.productDetail.information.articleStandards.seals.fairtradeCotton.title,
                detail = l10n.productDetail.information.articleStandards.seals.fairtradeCotton.detail,
                icon = Theme.assets.pdp.fairtradeCotton,
            )
        }
    }
    // Each seal renders two entries in a row: its category first, then the seal itself.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // For example, with two seals the output is: category A, seal A, divider, category B, seal
        // B.
        standards.forEachIndexed { index, standard ->
            ArticleStandardsEntry(standard.category.largeIcon.painter, standard.category.title, standard.category.detail)
            ArticleStandardsEntry(standard.icon.painter, standard.title, standard.detail)
            // A divider goes between seals only, never after the last one. An empty seal list
            // renders an empty column.
            if (index != standards.lastIndex) {
                ThinHorizontalDivider()
            }
        }
    }
}

/**
 * Shared layout for one icon-plus-text entry, used for both category and seal rows. It is public,
 * so other callers can reuse it.
 */
@Composable
fun ArticleStandardsEntry(icon: Painter, title: String, detail: String) {
    Row(
        modifier = Modifier
            .padding(vertical = Theme.dimensions.spacing._16, horizontal = horizontalScreenPadding),
        horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._16),
        verticalAlignment = Alignment.Top,
    ) {
        // The icon is decorative (no content description). The title and detail carry the meaning
        // for screen readers.
        BlossomIcon(icon = icon, contentDescription = null)
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._4),
        ) {
            Text(
                text = title,
                modifier = Modifier.semantics {
                    // Marked as a heading so screen-reader users can jump between entries.
                    heading()
                },
                color = Theme.colors.text.onLight,
                style = Theme.typography.title.m,
            )
            Text(
                text = detail,
                color = Theme.colors.text.onLight,
                style = Theme.typography.copy.m.regular,
            )
        }
    }
}

/**
 * Shows the brand name as a heading, followed by the optional description.
 */
@Composable
private fun BrandContent(
    brand: ProductInformation.Brand,
) {
    Column(
        modifier = Modifier
            .padding(vertical = Theme.dimensions.spacing._16, horizontal = horizontalScreenPadding)
            .testTag("productBrandInfo"),
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = brand.name,
            modifier = Modifier.semantics {
                heading()
            },
            color = Theme.colors.text.onLight,
            style = Theme.typography.title.m,
        )
        // A null description is skipped entirely, leaving only the name.
        brand.description?.let {
            Text(
                text = it,
                color = Theme.colors.text.onLight,
                style = Theme.typography.copy.m.regular,
            )
        }
    }
}

/**
 * One row of a bulleted list. index is this row's position in the list and is reported to
 * accessibility services.
 */
@Composable
private fun BulletPointItem(text: String, index: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.semantics(mergeDescendants = true) {
            // Reports the row's position in a one-column collection. Index 0 is the first row.
            collectionItemInfo = CollectionItemInfo(rowIndex = index, rowSpan = 1, columnIndex = 0, columnSpan = 1)
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = "•",
            modifier = Modifier
                .padding(horizontal = Theme.dimensions.spacing._8)
                .clearAndSetSemantics { },
            color = Theme.colors.text.onLight,
            style = Theme.typography.copy.m.regular,
        )
        Text(
            text = text,
            color = Theme.colors.text.onLight,
            style = Theme.typography.copy.m.regular,
        )
    }
}

/**
 * Vertical bulleted list that declares itself as a collection to accessibility services.
 */
@Composable
private fun BulletPoints(
    bulletPoints: List<String>,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .padding(vertical = Theme.dimensions.spacing._8)
            .semantics {
                // The row count equals the list size, and each item supplies its matching index
                // through BulletPointItem. Three strings give rowCount 3 with items 0 to 2.
                collectionInfo = CollectionInfo(rowCount = bulletPoints.size, columnCount = 1)
            },
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._16),
        horizontalAlignment = Alignment.Start,
    ) {
        bulletPoints.forEachIndexed { index, bulletPoint ->
            BulletPointItem(
                text = bulletPoint,
                index = index,
            )
        }
    }
}

/**
 * Builds the description body in this order: optional bullet points, the article number, optional
 * free text, then optional document links.
 */
@Composable
private fun DescriptionContent(
    description: ProductInformation.Description,
    onEvent: (ProductDetailContract.Event) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(vertical = Theme.dimensions.spacing._8)
            .testTag("productDescription"),
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
        horizontalAlignment = Alignment.Start,
    ) {
        // The bullet list and its trailing divider appear only when there is at least one bullet
        // point.
        if (description.bulletPoints.isNotEmpty()) {
            BulletPoints(
                bulletPoints = description.bulletPoints,
                modifier = Modifier.padding(horizontal = horizontalScreenPadding),
            )
            ThinHorizontalDivider()
        }

        // The article number is always shown, even when the other parts are empty. It is prefixed
        // with the localized label passed through suffix(": ").
        val articleNumber =
            "${l10n.productDetail.information.description.articleNumber.suffix(": ")}${description.articleNumber}"
        Text(
            text = articleNumber,
            modifier = Modifier.padding(horizontal = horizontalScreenPadding, vertical = Theme.dimensions.spacing._8),
            color = Theme.colors.text.onLight,
            style = Theme.typography.copy.m.regular,
        )
        ThinHorizontalDivider()

        // Blank or whitespace-only text is skipped, so no empty padded line is drawn.
        if (description.text.isNotBlank()) {
            Text(
                text = description.text,
                modifier = Modifier.padding(horizontal = horizontalScreenPadding, vertical = Theme.dimensions.spacing._8),
                color = Theme.colors.text.onLight,
                style = Theme.typography.copy.m.regular,
            )
        }

        // The separating divider appears only when there are documents. Each document gets its own
        // row.
        if (description.documents.isNotEmpty()) {
            ThinHorizontalDivider()
            // Tapping a document only emits a tracking event carrying that document's text. It
            // uses the same interaction type as the section headers in ProductInformation.
            description.documents.forEach { document ->
                DocumentRow(
                    link = document,
                    onClick = {
                        onEvent(ProductDetailContract.Event.TrackingEvent(Interaction.ProductDetailViewDescription(document.text)))
                    },
                )
            }
        }
    }
}

/**
 * Lists every section of the attribute table.
 */
@Composable
private fun DetailsContent(
    details: ProductInformation.Details,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Dividers go between sections only. The 12-unit spacer follows every section, including
        // the last.
        details.attributesTable.sections.forEachIndexed { index, section ->
            DetailsSection(section)
            if (index != details.attributesTable.sections.lastIndex) {
                ThinHorizontalDivider()
            }
            Spacer(Modifier.height(Theme.dimensions.spacing._12))
        }
    }
}

/**
 * Renders one attribute-table section: an optional heading followed by its entries.
 */
@Composable
private fun DetailsSection(section: Information.AttributesTable.Section) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty title produces no heading at all, so the entries start directly.
        if (section.title.isNotEmpty()) {
            Text(
                text = section.title.uppercase(),
                modifier = Modifier
                    .padding(horizontal = horizontalScreenPadding, vertical = Theme.dimensions.spacing._12)
                    .semantics { heading() },
                color = Theme.colors.text.onLight,
                style = Theme.typography.section,
            )
        }

        // Between entries there is a divider followed by a 16-unit spacer. Nothing is added after
        // the last entry.
        section.entries.forEachIndexed { index, entry ->
            DetailsSubSection(entry)
            if (index != section.entries.lastIndex) {
                ThinHorizontalDivider()
                Spacer(Modifier.height(Theme.dimensions.spacing._16))
            }
        }
    }
}

/**
 * Shows an entry's key in emphasized type, followed by each of its values as a bullet item.
 */
@Composable
private fun DetailsSubSection(entry: Information.AttributesTable.Section.Entry) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = entry.key,
            modifier = Modifier.padding(horizontal = horizontalScreenPadding, vertical = Theme.dimensions.spacing._12),
            color = Theme.colors.text.onLight,
            style = Theme.typography.copy.m.emphasized,
        )

        // Values use BulletPointItem with their own index. Each value row fills the width and
        // carries its own padding.
        entry.values.forEachIndexed { index, value ->
            BulletPointItem(
                text = value,
                index = index,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalScreenPadding, vertical = Theme.dimensions.spacing._16),
            )
            // Dividers go only between values, so a single value gets none.
            if (index != entry.values.lastIndex) {
                ThinHorizontalDivider()
            }
        }
    }
}

/**
 * Clickable row for a document link: a document icon next to underlined link text.
 */
@Composable
private fun DocumentRow(
    link: Link,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .keyboardFocusBorderInner()
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(vertical = Theme.dimensions.spacing._16, horizontal = horizontalScreenPadding),
        horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BlossomIcon(
            icon = Theme.assets._24x24.document.painter,
            contentDescription = null,
        )
        Text(
            text = link.text,
            color = Theme.colors.text.primary,
            style = Theme.typography.copy.m.regular,
            textDecoration = TextDecoration.Underline,
        )
    }
}

/**
 * Shows a button that opens a bottom sheet containing the product-safety details.
 */
@Composable
private fun ImportantInformationContent(information: ProductInformation.ImportantInformation) {
    // Plain remember, not rememberSaveable: the sheet is closed again after the activity is
    // recreated. The state is also lost when the enclosing section collapses, because the section
    // body then leaves the composition.
    var sheetState by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier.padding(
            start = horizontalScreenPadding,
            top = Theme.dimensions.spacing._8,
            end = horizontalScreenPadding,
            bottom = Theme.dimensions.spacing._24,
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The button only opens the sheet. It does not report a tracking event.
        SecondaryButtonFullwidthM(
            catalogScope = LocalCatalogScope.current,
            title = l10n.productDetail.information.importantInformation.button.title,
            onClick = { sheetState = true },
        )

        // The sheet is composed only while the flag is true. Dismissing it resets the flag, which
        // removes the sheet.
        if (sheetState) {
            BlossomModalBottomSheet(
                title = l10n.productDetail.information.importantInformation.productSafety.title,
                onDismiss = { sheetState = false },
            ) {
                ImportantInformationSheetContent(
                    information = information,
                )
            }
        }
    }
}

/**
 * Scrollable sheet body: a fixed responsible-party heading and text, each distributing company,
 * then a closing note.
 */
@Composable
private fun ImportantInformationSheetContent(information: ProductInformation.ImportantInformation) {
    Column(
        modifier = Modifier
            .padding(horizontal = horizontalScreenPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = l10n.productDetail.information.importantInformation.productSafety.responsible.title,
            modifier = Modifier.padding(bottom = Theme.dimensions.spacing._4),
            style = Theme.typography.title.m,
        )
        Text(
            text = l10n.productDetail.information.importantInformation.productSafety.responsible.detail,
            style = Theme.typography.copy.m.regular,
        )
        // Each company gets a 24-unit gap and then its name and data. An empty list goes straight
        // from the intro to the note.
        information.distributingCompanies.forEach { editor ->
            Spacer(modifier = Modifier.height(Theme.dimensions.spacing._24))
            Text(
                text = editor.name,
                modifier = Modifier.padding(bottom = Theme.dimensions.spacing._4),
                style = Theme.typography.title.m,
            )
            Text(
                text = editor.data,
                style = Theme.typography.copy.m.regular,
            )
        }
        Spacer(modifier = Modifier.height(Theme.dimensions.spacing._24))
        Text(
            text = l10n.productDetail.information.importantInformation.productSafety.responsible.note,
            style = Theme.typography.copy.m.regular,
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
private fun InformationRow(
    title: String,
    isExpanded: Boolean,
    modifier: Modifier,
    iconList: List<Painter>,
) {
    // The chevron rotation animates towards 180 degrees when expanded and 0 when collapsed, so the
    // arrow flips smoothly rather than jumping.
    val degrees by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        label = "rotation",
    )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title and icons all the space the chevron does not need, which
        // keeps the chevron pinned to the end.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(
                    end = Theme.dimensions.spacing._8,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(
                    end = Theme.dimensions.spacing._8,
                ),
                color = Theme.colors.text.onLight,
                style = Theme.typography.copy.l,
            )
            // One small decorative icon per painter, in list order. An empty list shows the title
            // alone.
            iconList.forEach {
                BlossomIcon(
                    icon = it,
                    contentDescription = null,
                    modifier = Modifier.padding(start = Theme.dimensions.spacing._8),
                )
            }
        }
        // The chevron points down at 0 degrees and up at 180.
        BlossomIcon(
            icon = Theme.assets._24x24.chevronDown.primary.painter,
            contentDescription = null,
            modifier = Modifier.rotate(degrees),
        )
    }
}

/**
 * Entry point for the information block. Description and details are always present, while brand,
 * article standards and important information appear only when their data is non-null.
 */
@Composable
internal fun ProductInformation(
    productInformationComponent: ProductInformation,
    onEvent: (ProductDetailContract.Event) -> Unit,
    modifier: Modifier,
) {
    // Read once and shared by all section bodies below. The loading flag, by contrast, is read
    // from the component itself for each header.
    val state = productInformationComponent.unwrap()

    // Reports the opening of an information section with its title.
    fun track(title: String) {
        // Uses the same interaction type as the document taps, with the section title as its
        // value. Because ProductInfoComponent calls onClick on every toggle, this also runs when a
        // section is closed.
        onEvent(ProductDetailContract.Event.TrackingEvent(Interaction.ProductDetailViewDescription(title)))
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The localized title serves as both the header text and the tracked value, so both always
        // match.
        val descriptionTitle = l10n.productDetail.information.description.title

        // Uses the stateful overload, so each section tracks its own open or closed state.
        ProductInfoComponent(
            title = descriptionTitle,
            isLoading = productInformationComponent.isLoading,
            onClick = { track(descriptionTitle) },
            content = { DescriptionContent(description = state.description, onEvent = onEvent) },
        )

        val detailsTitle = l10n.productDetail.information.details.title

        ProductInfoComponent(
            title = detailsTitle,
            isLoading = productInformationComponent.isLoading,
            onClick = { track(detailsTitle) },
            content = { DetailsContent(details = state.details) },
        )

        // Skipped entirely when there is no brand, leaving no header or divider.
        state.brand?.let { brand ->
            val brandTitle = l10n.productDetail.information.brand.title

            ProductInfoComponent(
                title = brandTitle,
                isLoading = productInformationComponent.isLoading,
                onClick = { track(brandTitle) },
                content = {
                    BrandContent(brand = brand)
                },
            )
        }

        state.articleStandards?.let { articleStandards ->
            val articleStandardsTitle = l10n.productDetail.information.articleStandards.title

            // One small category icon per seal, not per distinct category. For example, three
            // seals where two share a category show three icons in the header, two of them
            // identical.
            val iconList: List<Painter> = articleStandards.seals.map {
                it.category.toUIData().smallIcon.painter
            }

            ProductInfoComponent(
                title = articleStandardsTitle,
                iconList = iconList,
                isLoading = productInformationComponent.isLoading,
                onClick = { track(articleStandardsTitle) },
                content = { ArticleStandardsContent(articleStandards = articleStandards) },
            )
        }

        // Shown only when important information exists. Its body holds the button that opens the
        // safety bottom sheet.
        state.importantInformation?.let { importantInformation ->
            val importantInformationTitle = l10n.productDetail.information.importantInformation.title

            ProductInfoComponent(
                title = importantInformationTitle,
                isLoading = productInformationComponent.isLoading,
                onClick = { track(importantInformationTitle) },
                content = { ImportantInformationContent(information = importantInformation) },
            )
        }
    }
}
