/*
 * Bundles several Compose bodies into one two-argument function object, with the body picked by an
 * integer id fixed at construction. Two captured values are cast to whatever types the chosen
 * branch needs. Invoking it with an id from 0 to 9 runs that body, using the two arguments as
 * composer and change flags, and returns Unit. Any other id returns whether the two arguments
 * equal the captured pair. Callers must supply captured values matching the id, because each
 * branch casts them and a mismatch throws ClassCastException.
 */
package com.ralnenix.ogkit.inbox.ui

import android.content.Context
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.inbox.nativeMessage.data.NativeMessageModel
import com.ralnenix.ogkit.push.ui.`ComposableSingletons$PushDialogsKt`
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInContract
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInNavArgs
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.compose.LayoutDefinition
import com.ralnenix.ogkit.ui.theme.LocalOGTypography
import es.bonprix.bonprix.R
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

/**
 * Composable lambda bodies selected by [classId]; any other id compares two descriptors.
 */
@Suppress("UNCHECKED_CAST")
class InboxOverviewFragmentContent1(
    private val captured0: Any?,
    private val classId: Int,
    private val captured1: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Builds the title-rendering branch, id 7. The scope goes into the first slot and the title
     * into the second, matching the casts in that branch.
     */
    constructor(title: TopAppBarTitle, scope: CatalogScope) : this(scope, 7, title)

    /**
     * One lambda serves every id. It reads classId during composition, so a given instance only
     * ever renders a single branch.
     */
    private val content: @Composable () -> Unit = {
        when (classId) {
            0 -> {
                // Id 0 expects the scope first and the inbox fragment second. The title text comes
                // from the fragment's resources.
                val fragment = captured1 as InboxOverviewFragment
                (captured0 as CatalogScope).TopAppBar(
                    title = TopAppBarTitle.fromString(fragment.resources.getString(R.string.inbox_overview_title)),
                    actions = emptyList(),
                )
            }
            1 -> {
                val nativeMessage = captured0 as NativeMessageModel
                val onNativeMessageClicked = captured1 as (NativeMessageModel) -> Unit
                // Id 1 shows one native message in a full-size list with 48 dp of bottom padding.
                // A tap passes that message to the captured callback.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 48.dp),
                ) {
                    item {
                        NativeMessageView(item = nativeMessage, onClick = { onNativeMessageClicked(nativeMessage) })
                    }
                }
            }
            2 -> {
                // Id 2 accepts a list of any element type. Each row passes its own element to the
                // callback, so tapping the third row calls it with items[2].
                val items = captured0 as List<*>
                val onInboxItemClicked = captured1 as (Any?) -> Unit
                LazyColumn(modifier = Modifier.fillMaxHeight()) {
                    items(items) { item ->
                        InboxItemView(item = item, onClick = { onInboxItemClicked(item) })
                    }
                }
            }
            3 -> {
                // Id 3 captures a context and passes it to the callback when the button is tapped.
                val appContext = captured0 as Context
                val onDataPrivacyClicked = captured1 as (Context) -> Unit
                TextButton(onClick = { onDataPrivacyClicked(appContext) }, content = `ComposableSingletons$PushDialogsKt`.lambda_1)
            }
            4 -> {
                // Id 4 forwards the opt-in type and state unchanged to PushBenefits.
                PushBenefits(captured0 as PushOptInNavArgs.Type, captured1 as PushOptInContract.State)
            }
            5 -> {
                val uiContent = captured0 as AnnotatedString
                val onUiContentClick = captured1 as () -> Unit
                // A tap only calls the callback when the tapped offset lies inside a span that
                // carries a string annotation. For example, with an annotation over offsets 3 to
                // 10, a tap at 5 fires the callback and a tap at 12 does nothing. The annotation's
                // tag and value are never read.
                ClickableText(
                    text = uiContent,
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 8.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        )
                        .testTag("pushSettings_text_airshipId"),
                    style = LocalOGTypography.current.footnote,
                    onClick = { offset ->
                        uiContent.getStringAnnotations(offset, offset).firstOrNull()?.let { onUiContentClick() }
                    },
                )
            }
            6 -> {
                val scope = captured0 as CatalogScope
                // Id 6 hosts any ComposeFragment's content inside a full-size Box, passing it the
                // captured scope.
                val fragment = captured1 as ComposeFragment
                Box(modifier = Modifier
                    .semantics { }
                    .fillMaxSize(), content = { fragment.Content(scope) })
            }
            7 -> {
                val title = captured1 as TopAppBarTitle
                // Composable titles draw their own content. All other title kinds go through the
                // scope's TopAppBarTitle with a focusable modifier.
                when (title) {
                    is TopAppBarTitle.TitleComposable -> title.content()
                    else -> (captured0 as CatalogScope).TopAppBarTitle(
                        Modifier
                            .focusable()
                            .semantics { },
                        title,
                    )
                }
            }
            8 -> {
                val measurement = captured1 as LayoutDefinition.OptimalContentMeasurement
                val popupContent = captured0 as @Composable (Boolean?, PaddingValues) -> Unit
                // Id 8 passes the measurement's popup flag and content padding straight to the
                // popup content.
                popupContent(measurement.isShownAsPopup, measurement.contentPadding)
            }
            9 -> {
                // Id 9 gets its measurements from getLayoutDefinition rather than from the
                // captures. The first capture is handed to PopupContainer as its () -> Unit
                // argument, and the second renders inside it with the measured flag and padding.
                val layoutDefinition = getLayoutDefinition()
                val optimalContentMeasurements = layoutDefinition.optimalContentMeasurements
                val popupContent = captured1 as @Composable (Boolean?, PaddingValues) -> Unit
                PopupContainer(
                    optimalContentMeasurements,
                    captured0 as () -> Unit,
                    Modifier.semantics { },
                ) {
                    popupContent(optimalContentMeasurements.isShownAsPopup, optimalContentMeasurements.contentPadding)
                }
            }
            else -> {}
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Ids outside 0..9 skip composition entirely. For such ids the content lambda's else
        // branch would draw nothing anyway.
        if (classId in 0..9) {
            // Runs the composable body with the composer and change flags handed in.
            (content as (Composer, Int) -> Unit).invoke(p1 as Composer, (p2 as Number).toInt())
            return Unit
        }
        // Uses ==, so equals decides the result and two nulls count as equal. For example,
        // invoke(a, b) returns true only when a equals the first capture and b equals the second.
        return p1 as DeclarationDescriptor? == captured0 as CallableDescriptor? &&
            p2 as DeclarationDescriptor? == captured1 as CallableDescriptor?
    }
}
