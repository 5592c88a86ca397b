/*
 * Builds a search top app bar in Compose, with a back icon, a single-line text field that fills
 * the remaining width, and a trailing slot that holds a clear action only while the query is
 * non-empty. SearchBarWithTextField is the public entry point: it derives the clear action from
 * SearchBarState and passes SearchTextField into the private SearchBar row as content.
 * SearchTextField takes its text from SearchBarState.query, which the caller owns and updates
 * through onSearchQueryChange. It keeps cursor selection and IME composition in local remembered
 * state and merges the three into one TextFieldValue on each recomposition. SearchBarDecorationBox
 * adds the placeholder and transparent Material colors around the inner field.
 */
package com.ralnenix.blossom.search.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.search.ui.SearchBarState
import com.ralnenix.blossom.ui.components.elements.BlossomSpacer
import com.ralnenix.blossom.ui.components.elements.appBarDivider
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarNavigationIcon
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import com.ralnenix.ogkit.ui.theme.LocalOGAssets
import com.ralnenix.ogkit.ui.theme.LocalOGColors
import es.bonprix.bonprix.R

/**
 * Lays the bar out as three regions in one row: the navigation icon, a weighted content row, and a
 * trailing slot that holds either the given action or a fixed-width spacer.
 */
@Composable
private fun SearchBar(
    scope: CatalogScope,
    modifier: Modifier,
    onBackClick: () -> Unit,
    action: AppBarAction?,
    backgroundColor: Color = Theme.colors.background.bar.topAppBar,
    content: @Composable RowScope.() -> Unit,
) {
    // Modifier order matters here. Because statusBarsPadding comes first, height(64.dp) and
    // drawBehind apply only to the area below the status bar inset, so backgroundColor never
    // paints behind the status bar.
    val navigationModifier = modifier
        .statusBarsPadding()
        .fillMaxWidth()
        .height(64.dp)
        .clickable(enabled = false) {}
        .drawBehind { drawRect(backgroundColor) }
        .appBarDivider(showBottom = true)

    Row(
        modifier = navigationModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        scope.TopAppBarNavigationIcon(
            icon = LocalOGAssets.current.icons.homeAsUpIndicator.getPainter(),
            onClick = onBackClick,
        )

        // weight(1f) gives the text field all the width left after the navigation icon and the
        // trailing slot have been measured.
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.Top) {
            content()
        }

        Row(
            modifier = Modifier.padding(horizontal = 4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            if (action != null) {
                action.toComposableAction().invoke()
            } else {
                // Keeps the text field centered when there is no trailing action
                BlossomSpacer(Modifier.width(52.dp))
            }
        }
    }
}

/**
 * Wraps the inner text field in the Material decoration so the placeholder appears while the value
 * is empty. All indicator colors are transparent, so no underline is drawn, and contentPadding is
 * zero so the text lines up with the bar instead of the default text field insets.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
private fun SearchBarDecorationBox(
    value: String,
    enabled: Boolean,
    interactionSource: InteractionSource,
    contentBox: @Composable () -> Unit,
    @StringRes
    placeholderId: Int,
) {
    val colors = TextFieldDefaults.textFieldColors(
        textColor = Theme.colors.topAppBarElement.search.input,
        backgroundColor = Color.Transparent,
        cursorColor = Theme.colors.primary.primary100,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    )
    // value must be the field's current text, because the decoration box uses it to decide whether
    // the placeholder is shown.
    TextFieldDefaults.TextFieldDecorationBox(
        value = value,
        visualTransformation = VisualTransformation.None,
        innerTextField = contentBox,
        placeholder = {
            Text(
                text = stringResource(placeholderId),
                color = Theme.colors.topAppBarElement.search.default,
                style = Theme.typography.copy.l,
            )
        },
        leadingIcon = null,
        trailingIcon = null,
        interactionSource = interactionSource,
        colors = colors,
        singleLine = true,
        enabled = enabled,
        isError = false,
        contentPadding = PaddingValues(0.dp),
    )
}

/**
 * Public search bar for a CatalogScope. The caller owns the query and focus state in
 * searchBarState and reacts to edits, clearing and the keyboard Done action through the callbacks.
 */
@Composable
fun CatalogScope.SearchBarWithTextField(
    searchBarState: SearchBarState,
    onBackClick: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onClearSearchText: () -> Unit,
    onEnterPress: () -> Unit,
    modifier: Modifier = Modifier,
    @StringRes placeholderId: Int = R.string.top_search_input_message_logged_out,
) {
    val colors = LocalOGColors.current

    // This background comes before statusBarsPadding in SearchBar's chain, so unlike the bar's own
    // drawBehind color it also fills the status bar inset.
    val modifierWithTestTag = modifier
        .background(
            color = colors.topAppBarElement.background,
            shape = RectangleShape,
        )
        .testTag("searchBar")

    // The clear action exists only when there is text. For example, query "a" gives an
    // AppBarAction wired to onClearSearchText, while "" gives null, and SearchBar then shows the
    // 52dp spacer instead.
    val clearAllIcon = if (searchBarState.query.isNotEmpty()) {
        AppBarAction(
            icon = AssetDefinition.Painter { Theme.assets.__24x24.closer.primary.getPainter() },
            descriptionRes = R.string.search_clear_description,
            badgeText = null,
            testTag = "clearSearch",
            onClickHandler = onClearSearchText,
        )
    } else {
        null
    }


    SearchBar(
        scope = this,
        modifier = modifierWithTestTag,
        onBackClick = onBackClick,
        action = clearAllIcon,
        content = {
            SearchTextField(
                searchBarState = searchBarState,
                onSearchQueryChange = onSearchQueryChange,
                onEnterPress = onEnterPress,
                placeholderId = placeholderId,
            )
        },
    )
}

/**
 * Single-line text field whose text comes from the caller but whose cursor and composition are
 * kept locally.
 */
@Composable
private fun SearchTextField(
    searchBarState: SearchBarState,
    onSearchQueryChange: (String) -> Unit,
    onEnterPress: () -> Unit,
    @StringRes
    placeholderId: Int,
) {
    val focusRequester = remember { FocusRequester() }
    // The selection is recreated whenever isEnabled changes and starts as a collapsed cursor at
    // the end of the current query. For example, query "shoe" gives TextRange(4), which places the
    // cursor after the last character.
    val selectionState = remember(searchBarState.isEnabled) {
        with(searchBarState.query.length) {
            mutableStateOf(TextRange(this))
        }
    }

    // Keeps the IME composition range across recompositions, so an in-progress word survives the
    // round trip of the text through the caller.
    val compositionState = remember { mutableStateOf(null as TextRange?) }


    // Rebuilt on every recomposition from the caller's query plus the local selection and
    // composition, so the field shows new text only once the caller has updated
    // searchBarState.query.
    val newTextFieldValue =
        TextFieldValue(
            text = searchBarState.query,
            selection = selectionState.value,
            composition = compositionState.value,
        )

    // Remembered with selectionState and the callback as keys so the lambda stays stable between
    // recompositions. It stores the selection and composition locally before forwarding only the
    // text to the caller.
    val onTextFieldValueChange = remember(selectionState, onSearchQueryChange) {
        { it: TextFieldValue ->
            selectionState.value = it.selection
            compositionState.value = it.composition
            onSearchQueryChange(it.text)
        }
    }

    // Shared between BasicTextField and the decoration box so that both see the same focus and
    // press interactions.
    val interactionSource = remember { MutableInteractionSource() }

    BasicTextField(
        value = newTextFieldValue,
        onValueChange = onTextFieldValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .focusable(searchBarState.isFocused)
            .focusRequester(focusRequester),
        enabled = searchBarState.isEnabled,
        readOnly = false,
        textStyle = Theme.typography.copy.l.merge(
            color = Theme.colors.topAppBarElement.search.input,
        ),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onDone = {
            onEnterPress()
        }),
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(Theme.colors.topAppBarElement.action),
        decorationBox = { innerTextField ->
            SearchBarDecorationBox(
                value = newTextFieldValue.annotatedString.text,
                enabled = searchBarState.isEnabled,
                interactionSource = interactionSource,
                contentBox = innerTextField,
                placeholderId = placeholderId,
            )
        },
    )

    // LaunchedEffect keyed on Unit requests focus once each time this branch enters composition.
    // Later recompositions do not repeat the request, but a change of isFocused from false to true
    // runs it again.
    if (searchBarState.isFocused) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}
