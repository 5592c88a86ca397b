/*
 * Supplies the default drawing for inbox info illustrations. The lambda picks a painter from the
 * current theme's inbox assets by spec type, and the contributor registers it for
 * InboxInfoIllustrationSpec.
 */
package com.ralnenix.ogkit.inbox.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoIllustrationSpec
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoIllustrationType
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.theme.LocalOGAssets

/**
 * Reads LocalOGAssets.current while composing, so the painter follows the assets provided around
 * the caller; a null content description marks the image as decorative.
 */
internal val inboxIllustrationLambda: @Composable CatalogScope.(spec: InboxInfoIllustrationSpec) -> Unit =
    { spec ->
        Image(
            painter = when (spec.type) {
                InboxInfoIllustrationType.ERROR -> LocalOGAssets.current.illustrations.inbox.messageError.getPainter()
                InboxInfoIllustrationType.EMPTY -> LocalOGAssets.current.illustrations.inbox.empty.getPainter()
                // PUSH has no asset of its own here and draws the same empty illustration as
                // EMPTY.
                InboxInfoIllustrationType.PUSH -> LocalOGAssets.current.illustrations.inbox.empty.getPainter()
            },
            contentDescription = null,
        )
    }

/**
 * Registers the default drawing of the inbox illustrations.
 */
class InboxElementCatalogContributor : ElementCatalogContributorImpl({
    register<InboxInfoIllustrationSpec>(emitter = inboxIllustrationLambda)
})
