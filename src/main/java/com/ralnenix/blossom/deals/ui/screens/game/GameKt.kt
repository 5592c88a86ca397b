/*
 * Composables that build a campaign game screen. Game sends each supported game type to its own
 * screen along with the finish callback, and DefaultGameScreen fills the GameScaffold slots with a
 * background, title and footer taken from the game. When there are no background assets, a solid
 * theme colour is drawn instead.
 */
package com.ralnenix.blossom.deals.ui.screens.game

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.ralnenix.appkit.deals.model.Asset
import com.ralnenix.appkit.deals.model.Campaign
import com.ralnenix.blossom.deals.ui.screens.game.scratch.Scratch
import com.ralnenix.blossom.deals.ui.screens.game.shake.Shake
import com.ralnenix.blossom.deals.ui.screens.game.tap.Tap
import com.ralnenix.blossom.ui.theme.Theme

import com.ralnenix.blossom.deals.ui.screens.assets.AssetTree

/**
 * The check is true only for a non-null, non-empty list, so both null and an empty list draw
 * FallbackBackground.
 */
@Composable
public fun DefaultBackground(background: List<Asset>?): Unit = if (background?.isEmpty() == false) {
    AssetTree(
        assets = background,
    )
} else {
    FallbackBackground()
}

/**
 * Null and empty text both take the Spacer branch, which has the same height as the Text, so the
 * layout below does not move when there is no footer text.
 */
@Composable
public fun DefaultGameFooter(text: String?): Unit = if (text != null && text.isNotEmpty()) {
    Text(
        text = text,
        color = Theme.colors.text.onDark,
        style = Theme.typography.copy.l,
        textAlign = TextAlign.Center,
        maxLines = 3,
        modifier = Modifier
            .height(Theme.dimensions.spacing._64),
    )
} else {
    Spacer(
        modifier = Modifier
            .height(Theme.dimensions.spacing._64)
    )
}

@Composable
public fun DefaultGameHeader(title: String): Unit = Text(
    text = title,
    color = Theme.colors.text.onDark,
    style = Theme.typography.headline.XXL,
    textAlign = TextAlign.Center,
    maxLines = 2,
)

/**
 * Each default slot reads from game, so a caller can replace one slot and keep the others; content
 * has no default and must always be given.
 */
@Composable
public fun DefaultGameScreen(
    game: Campaign.Game,
    background: @Composable BoxScope.() -> Unit = { DefaultBackground(game.background) },
    header: @Composable ColumnScope.() -> Unit = { DefaultGameHeader(game.title.value) },
    footer: @Composable ColumnScope.() -> Unit = { DefaultGameFooter(game.text?.value) },
    content: @Composable ColumnScope.() -> Unit,
): Unit = GameScaffold(
    background = background,
    header = header,
    footer = footer,
    content = content,
)

@Composable
public fun FallbackBackground(): Unit = Box(
    modifier = Modifier
        .fillMaxSize()
        .background(Theme.colors.primary.primary100),
)

/**
 * Game types other than these three draw nothing and never call onGameFinished.
 */
@Composable
public fun Game(
    game: Campaign.Game,
    onGameFinished: () -> Unit,
): Unit = when (game) {
    is Campaign.Game.ScratchADeal -> Scratch(
        game,
        onGameFinished,
    )

    is Campaign.Game.ShakeADeal -> Shake(
        game,
        onGameFinished,
    )

    is Campaign.Game.TapADeal -> Tap(
        game,
        onGameFinished,
    )

    else -> Unit
}
