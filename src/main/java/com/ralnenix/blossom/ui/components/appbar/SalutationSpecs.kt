package com.ralnenix.blossom.ui.components.appbar

import com.ralnenix.ogkit.ui.catalog.ComposableSpec

/** Properties of the salutation title catalog entry. */
class TitleComposableSalutationSpec(val salutation: String?) : ComposableSpec

/**
 * Properties of the salutation title with a link; [linkRange] is the part of [salutation] that
 * calls [salutationLink] when clicked.
 */
class TitleWithLinkComposableSalutationSpec(
    val salutation: String?,
    val salutationLink: () -> Unit,
    val linkRange: IntRange,
) : ComposableSpec
