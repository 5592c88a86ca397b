/*
 * Default item key: ignores the item and always returns null.
 */
package com.ralnenix.blossom.search.ui.components

internal val ItemKeyDefault: (item: Any?) -> Any? = { _ -> null }
