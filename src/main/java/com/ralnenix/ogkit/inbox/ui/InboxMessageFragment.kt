/*
 * Shows one inbox message in a scaffold whose top bar follows the view model's title. The message
 * state is unwrapped into one of four results: nothing while no value is available, an error
 * illustration on failure, a web view of the message, or a native list of sections followed by
 * footnotes. Links found in the web view and section buttons both go through openLink to the
 * navigator.
 */
package com.ralnenix.ogkit.inbox.ui

import android.net.Uri
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.inbox.nativeMessage.data.NativeMessageUIElement
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoIllustrationSpec
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoIllustrationType
import com.ralnenix.ogkit.inbox.ui.compose.MessageWebViewBox
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.compose.OGKitScaffold
import com.ralnenix.ogkit.ui.loading.valueOrNull
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * One inbox message: drawn natively when its body parses, otherwise in the message web view.
 */
class InboxMessageFragment : ComposeFragment() {
    private val navArgs by navArgs<InboxMessageFragmentArgs>()
    /**
     * The navigation arguments are passed as a parameter, so the view model is created for this
     * message's arguments.
     */
    private val viewModel by viewModel<InboxMessageViewModel> { parametersOf(navArgs) }
    private val navigator: Navigator by inject()

    private fun openLink(uri: Uri) {
        // When the navigator returns no web navigation for the URL, the link is ignored.
        navigator.getWebNavigation(uri.toString(), null)?.let(navigator::navigate)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(catalogScope: CatalogScope) {
        val title by viewModel.title.collectAsStateWithLifecycle()
        val message by viewModel.message.collectAsStateWithLifecycle()
        catalogScope.OGKitScaffold(topBar = { catalogScope.TopAppBar(title = TopAppBarTitle.Text(title)) }) { padding ->
            when (val content = message.valueOrNull) {
                // While no value is available, only the top bar is shown.
                null -> Unit
                is Either.Error -> Column(Modifier.padding(padding)) {
                    catalogScope.retrieve(InboxInfoIllustrationSpec(InboxInfoIllustrationType.ERROR))
                }
                is Either.Success -> when (val state = content.value) {
                    is InboxMessageUIState.WebView -> BoxWithConstraints(Modifier.fillMaxSize().padding(padding)) {
                        // The loading and error callbacks are left empty; only found links are
                        // acted on.
                        MessageWebViewBox(state.message, onLoadingFinished = {}, onErrorFound = {}, onLinkFound = ::openLink)
                    }
                    is InboxMessageUIState.NativeMessage -> LazyColumn(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
                        // Only Section elements from the sections list get a row, and other
                        // element types are skipped; in the same way, only String footnotes are
                        // shown.
                        items(state.nativeMessageModel.sections.filterIsInstance<NativeMessageUIElement.Section>()) { section ->
                            Section(section)
                        }
                        items(state.nativeMessageModel.footnotes.filterIsInstance<String>()) { Text(it) }
                    }
                }
            }
        }
    }

    /** The texts and the button of a section. */
    @Composable
    private fun Section(section: NativeMessageUIElement.Section) {
        // Destructuring into a Triple keeps one Column layout for all kinds. TitleImages gives
        // only its title, and any other section gives three nulls, which leaves an empty padded
        // column.
        val (title, description, button) = when (section) {
            is NativeMessageUIElement.Section.TitleTextButton -> Triple(section.title, section.description, section.button)
            is NativeMessageUIElement.Section.ImageTitleTextButton -> Triple(section.title, section.description, section.button)
            is NativeMessageUIElement.Section.ImagesTitleTextButton -> Triple(section.title, section.description, section.button)
            is NativeMessageUIElement.Section.TitleImages -> Triple(section.title, null, null)
            else -> Triple(null, null, null)
        }
        Column(Modifier.padding(vertical = 8.dp)) {
            title?.let { Text(it.text, fontWeight = FontWeight.Bold) }
            description?.let { Text(it.text) }
            // Each button parses its url and opens it the same way as a link from the web view.
            button?.let { TextButton(onClick = { openLink(Uri.parse(it.url)) }) { Text(it.text) } }
        }
    }
}
