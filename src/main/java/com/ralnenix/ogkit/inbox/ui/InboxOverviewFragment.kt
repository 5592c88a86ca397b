package com.ralnenix.ogkit.inbox.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.navArgs
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import es.bonprix.bonprix.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.ralnenix.ogkit.ui.compose.OGKitScaffold

class InboxOverviewFragment : ComposeFragment() {
    val navArgs by navArgs<InboxOverviewFragmentArgs>()
    /**
     * The deep link from the nav args is handed to the view model's constructor through Koin
     * parameters. The nav args are only read when the view model is first created.
     */
    val viewModel by viewModel<InboxOverviewViewModel> { parametersOf(navArgs.deepLink) }

    @Composable
    override fun Content(scope: CatalogScope) {
        scope.OGKitScaffold(topBar = { scope.TopAppBar(title = TopAppBarTitle.fromString(resources.getString(R.string.inbox_overview_title)), actions = emptyList()) }) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 56.dp)
            ) {
                // progressBar and placeholder are only constrained inside their own state branch.
                // In other states the refs stay unused.
                val (progressBar, list, placeholder, appInfo) = createRefs()
                // Collection pauses while the lifecycle is below STARTED, so state changes made in
                // the background show up on return.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // The list fills the whole layout. The progress bar and placeholder are centered
                // and drawn on top of it, not in place of it.
                LazyColumn(
                    modifier = Modifier
                        .constrainAs(list) {
                            linkTo(parent.start, parent.end)
                            linkTo(parent.top, parent.bottom)
                            height = Dimension.fillToConstraints
                            width = Dimension.fillToConstraints
                        },
                    contentPadding = PaddingValues(
                        horizontal = 16.dp,
                        vertical = 16.dp,
                    ),
                    onItemClicked = { item -> viewModel.onEvent(InboxOverviewContract.Event.OnInboxItemClicked(item)) }
                )

                // The app info view is composed in every state. It is tied to the parent bottom
                // and stretched to the parent width.
                AppInformationView(modifier = Modifier.constrainAs(appInfo) {
                    linkTo(parent.start, parent.end)
                    linkTo(parent.top, parent.bottom)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }, onEnableNotificationsClicked = { viewModel.onEvent(InboxOverviewContract.Event.OnEnableNotificationsClicked) },
                    onDataPrivacyClicked = { viewModel.onEvent(InboxOverviewContract.Event.OnDataPrivacyClicked) }
                )

                // Only the overlay depends on the state. The list and the app info are composed
                // outside this branch.
                when (uiState) {
                    InboxOverviewContract.UiState.Loading -> {
                        CatalogProgressBar(
                            modifier = Modifier
                                .constrainAs(progressBar) {
                                    linkTo(parent.start, parent.end)
                                    linkTo(parent.top, parent.bottom)
                                    height = Dimension.wrapContent
                                    width = Dimension.wrapContent
                                }
                                .testTag(Tags.inboxOverviewProgressBar),
                        )
                    }

                    InboxOverviewContract.UiState.Loaded -> {
                        // Nothing to show
                    }

                    is InboxOverviewContract.UiState.Placeholder -> {
                        CatalogPlaceholder(
                            modifier = Modifier
                                .constrainAs(placeholder) {
                                    linkTo(parent.start, parent.end)
                                    linkTo(parent.top, parent.bottom)
                                    width = Dimension.wrapContent
                                    height = Dimension.wrapContent
                                }
                                .padding(horizontal = 16.dp)
                                .testTag(Tags.inboxOverviewPlaceholder),
                            placeholder = UiText
                                .fromResource(com.ralnenix.ogkit.resources.R.string.inbox_overview_placeholder_text)
                                .asString(),
                        )
                    }
                }
            }
        }
    }

    /**
     * OnResume is sent every time the fragment returns to the foreground, not just on first start.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onEvent(InboxOverviewContract.Event.OnResume)
    }
}
