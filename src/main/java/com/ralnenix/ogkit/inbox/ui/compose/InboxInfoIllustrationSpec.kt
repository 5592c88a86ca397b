package com.ralnenix.ogkit.inbox.ui.compose

import com.ralnenix.ogkit.ui.catalog.ComposableSpec

/**
 * The inbox illustration of the given [type], drawn by the element catalog.
 */
class InboxInfoIllustrationSpec(val type: InboxInfoIllustrationType) : ComposableSpec
