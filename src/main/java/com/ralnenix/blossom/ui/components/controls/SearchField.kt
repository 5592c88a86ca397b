/*
 * Renders a search bar as a full-width, 64 dp tall strip in the top app bar color. Inside sits a
 * rounded field with a search icon and the spec's text, and tapping it calls the spec's onClick.
 * All input comes from a SearchFieldSpec, and colors, icons and type come from Theme.
 */
package com.ralnenix.blossom.ui.components.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/** Catalog entry rendering a [SearchFieldSpec] as a clickable search bar. */
@OptIn(ExperimentalComposeUiApi::class)
internal val searchFieldCatalogEntry: @Composable CatalogScope.(SearchFieldSpec) -> Unit = { spec ->
    Box(
        modifier = spec.modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(Theme.colors.background.bar.topAppBar)
            .semantics { testTagsAsResourceId = true }
            .testTag("searchBar")
    ) {
        // Padding comes first, so an 8 dp margin of bar color surrounds a field 48 dp tall. The
        // clip then comes before background and clickable, so both the fill and the touch ripple
        // follow the 24 dp rounded shape.
        Row(
            modifier = Modifier.fillMaxSize()
                .padding(8.dp)
                .clip(shape = RoundedCornerShape(24.dp))
                .background(Theme.colors.background.background10)
                .clickable(onClick = spec.onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // fillMaxHeight with 12 dp of vertical padding leaves 24 dp of height for the icon
            // inside the 48 dp field.
            Icon(
                painter = Theme.assets.__24x24.search.primary.painter,
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .fillMaxHeight(),
                tint = Theme.colors.background.background60,
            )
            // The text is a fixed label, not editable input.
            Text(
                text  = spec.text,
                color = Theme.colors.text.black60,
                style = Theme.typography.copy.l,
            )
        }
    }
}
