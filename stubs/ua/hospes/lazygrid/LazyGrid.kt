// Stand-in for the lazygrid library (ua.hospes.lazygrid), which is not served here. Only the
// members the app calls, on top of Compose foundation's lazy grid; a sticky header is drawn as a
// full-width item that scrolls with the content.
package ua.hospes.lazygrid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

typealias GridItemSpan = androidx.compose.foundation.lazy.grid.GridItemSpan

fun GridItemSpan(currentLineSpan: Int): GridItemSpan =
    androidx.compose.foundation.lazy.grid.GridItemSpan(currentLineSpan)

object GridCells {
    fun Fixed(count: Int): androidx.compose.foundation.lazy.grid.GridCells =
        androidx.compose.foundation.lazy.grid.GridCells.Fixed(count)
}

interface LazyGridScope {
    fun item(
        key: Any? = null,
        span: (LazyGridItemSpanScope.() -> GridItemSpan)? = null,
        contentType: Any? = null,
        content: @Composable LazyGridItemScope.() -> Unit,
    )

    fun stickyHeader(
        key: Any? = null,
        contentType: Any? = null,
        content: @Composable LazyGridItemScope.() -> Unit,
    )
}

private class FoundationLazyGridScope(
    private val scope: androidx.compose.foundation.lazy.grid.LazyGridScope,
) : LazyGridScope {
    override fun item(
        key: Any?,
        span: (LazyGridItemSpanScope.() -> GridItemSpan)?,
        contentType: Any?,
        content: @Composable LazyGridItemScope.() -> Unit,
    ) = scope.item(key = key, span = span, contentType = contentType, content = content)

    /**
     * Unlike the library, whose sticky header stays pinned at the top while its section scrolls
     * past, this header is a plain item spanning maxLineSpan: with GridCells.Fixed(3) it fills all
     * 3 cells of its row and scrolls away.
     */
    override fun stickyHeader(
        key: Any?,
        contentType: Any?,
        content: @Composable LazyGridItemScope.() -> Unit,
    ) = scope.item(key = key, span = { GridItemSpan(maxLineSpan) }, contentType = contentType, content = content)
}

@Composable
fun rememberLazyGridState(): LazyGridState = androidx.compose.foundation.lazy.grid.rememberLazyGridState()

@Composable
fun LazyVerticalGrid(
    columns: androidx.compose.foundation.lazy.grid.GridCells,
    modifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: LazyGridScope.() -> Unit,
) = androidx.compose.foundation.lazy.grid.LazyVerticalGrid(
    columns = columns,
    modifier = modifier,
    state = state,
    contentPadding = contentPadding,
    verticalArrangement = verticalArrangement,
) {
    FoundationLazyGridScope(this).content()
}
