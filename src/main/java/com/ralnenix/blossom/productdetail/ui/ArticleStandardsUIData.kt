/*
 * Turns an article-standards category into display data. It builds a string key from the category
 * and looks up a localized title and detail under it. It also picks the matching 24x24 and 44x44
 * theme icons. Being @Composable, it can only be called from other composable code.
 */
package com.ralnenix.blossom.productdetail.ui

import androidx.compose.runtime.Composable
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.appkit.nativeui.model.domain.ArticleStandards
import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun ArticleStandards.Category.toUIData(): ArticleStandardsCategoryUIData {
    // This when has no else branch, so it must cover every category; adding a category makes the
    // build fail until a branch is added here and in both icon lookups below.
    val prefix = when (this) {
        ArticleStandards.Category.OrganicMaterials -> "organicMaterials"
        ArticleStandards.Category.RecycledMaterials -> "recycledMaterials"
        ArticleStandards.Category.AnimalWelfare -> "animalWelfare"
        ArticleStandards.Category.ResponsiblySourcedMaterials -> "responsiblySourcedMaterials"
        ArticleStandards.Category.ImprovedProduction -> "improvedProduction"
        ArticleStandards.Category.SupportingSocialInitiatives -> "supportingSocialInitiatives"
    }
    // For AnimalWelfare the keys become
    // productDetail.information.articleStandards.categories.animalWelfare.title and the matching
    // .detail key.
    val baseKey = "productDetail.information.articleStandards.categories.$prefix"
    val title = getString("$baseKey.title")
    val detail = getString("$baseKey.detail")
    val icon24 = when (this) {
        ArticleStandards.Category.OrganicMaterials -> Theme.assets.__24x24.pdp.organicMaterials
        ArticleStandards.Category.RecycledMaterials -> Theme.assets.__24x24.pdp.recycledMaterials
        ArticleStandards.Category.AnimalWelfare -> Theme.assets.__24x24.pdp.animalWelfare
        ArticleStandards.Category.ResponsiblySourcedMaterials -> Theme.assets.__24x24.pdp.responsiblySourcedMaterials
        ArticleStandards.Category.ImprovedProduction -> Theme.assets.__24x24.pdp.improvedProduction
        ArticleStandards.Category.SupportingSocialInitiatives -> Theme.assets.__24x24.pdp.supportSocialInitiatives
    }
    // Same category-to-asset mapping as the small icons, drawn from the 44x44 asset set.
    val icon44 = when (this) {
        ArticleStandards.Category.OrganicMaterials -> Theme.assets.__44x44.pdp.organicMaterials
        ArticleStandards.Category.RecycledMaterials -> Theme.assets.__44x44.pdp.recycledMaterials
        ArticleStandards.Category.AnimalWelfare -> Theme.assets.__44x44.pdp.animalWelfare
        ArticleStandards.Category.ResponsiblySourcedMaterials -> Theme.assets.__44x44.pdp.responsiblySourcedMaterials
        ArticleStandards.Category.ImprovedProduction -> Theme.assets.__44x44.pdp.improvedProduction
        ArticleStandards.Category.SupportingSocialInitiatives -> Theme.assets.__44x44.pdp.supportSocialInitiatives
    }

    // Arguments are positional, so their order must follow the constructor's parameter order:
    // title, detail, small icon, large icon.
    return ArticleStandardsCategoryUIData(
        title,
        detail,
        icon24,
        icon44
    )
}
