/*
 * Holds a composable column body that emits no content when invoked.
 */
package com.ralnenix.ogkit.inbox.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val inboxInfoScreenColumnContent: @Composable ColumnScope.() -> Unit = {}
