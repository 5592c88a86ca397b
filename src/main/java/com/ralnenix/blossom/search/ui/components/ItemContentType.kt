package com.ralnenix.blossom.search.ui.components

import com.ralnenix.blossom.search.ui.SearchItem

/**
 * Function for determining item content type.
 */
internal fun ItemContentType(
    contentType: (item: SearchItem) -> Any?,
    items: List<SearchItem>
): (index: Int) -> Any? = { index -> contentType(items[index]) }
