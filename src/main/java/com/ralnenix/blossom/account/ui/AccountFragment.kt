/*
 * Renders the account menu from view-model state and turns user taps into contract events. The
 * fragment collects the state. On Success it builds remembered callbacks that forward events to
 * the view model and passes the current entry's tree to NavigationEntriesList.
 * NavigationEntriesList draws an app bar and lists the entry's children, flattening each section
 * into a header followed by rows. Below the root it shows a back icon and handles system back. At
 * the root it shows either a customer row when logged in or a login button pinned to the bottom
 * when logged out.
 */
package com.ralnenix.blossom.account.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.tracking.composable.TrackEvent
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.account.R
import com.ralnenix.blossom.account.navigation.UIServiceEntry
import com.ralnenix.blossom.account.ui.AccountContract.Event
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonFullwidthM
import com.ralnenix.blossom.ui.components.listitem.SectionHeader
import com.ralnenix.blossom.ui.components.listitem.TableCellXS
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.base.util.resolve
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarNavigationIcon
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.compose.OGKitScaffold
import com.ralnenix.ogkit.ui.util.resolveResourceId
import com.ralnenix.blossom.ui.components.BlossomIcon
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AccountFragment : ComposeFragment() {
    /**
     * Resolved through Koin and scoped to this fragment, so it outlives recompositions of Content.
     */
    val accountViewModel by viewModel<AccountViewModel>()

    @Composable
    override fun Content(scope: CatalogScope) {
        // Content recomposes on every state emission, and the current state is read through
        // state.value below.
        val state = accountViewModel.state.collectAsState()
        val context = LocalContext.current
        // The screen-view tracking event is emitted from composition each time this screen is
        // shown.
        TrackEvent(View.Screen.AccountMenu)
        with(state.value) {
            when (this) {
                is AccountContract.State.Success -> {
                    // Depth zero is the root of the entry tree. This one flag drives back
                    // handling, the app-bar back icon, and whether the customer row or the login
                    // button appears.
                    val isTopLevel = nodeDepth == 0
                    // Keying remember on the fragment keeps these lambdas identical across
                    // recompositions, so composables receiving them are not recomposed just
                    // because a new lambda was created.
                    val onLoginClick = remember(this@AccountFragment) { { accountViewModel.onEvent(Event.LoginClicked) } }
                    val onAccountClick = remember(this@AccountFragment) { { accountViewModel.onEvent(Event.AccountClicked) } }
                    // Also keyed on context because the lambda captures it to resolve the label;
                    // the event then carries the entry together with its already-resolved display
                    // text.
                    val onEntryClick = remember(this@AccountFragment, context) {
                        { entry: UIServiceEntry ->
                            accountViewModel.onEvent(Event.EntryClicked(entry, entry.label.resolve(context)))
                        }
                    }
                    val onBackPressed = remember(this@AccountFragment) { { accountViewModel.onEvent(Event.BackPressed) } }
                    NavigationEntriesList(
                        scope = scope,
                        entry = entry,
                        isLoggedIn = isLoggedIn,
                        isTopLevel = isTopLevel,
                        onLoginClicked = onLoginClick,
                        onAccountClicked = onAccountClick,
                        onEntryClicked = onEntryClick,
                        onBackClicked = onBackPressed,
                    )
                }
                // Nothing is drawn while loading, so the screen stays blank until the first
                // Success.
                AccountContract.State.Loading -> Unit
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AccountAppBar(
    scope: CatalogScope,
    title: String,
    isTopLevel: Boolean,
    onBackClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        scope.TopAppBar(
            title = TopAppBarTitle.Text(title),
            navigationIcon = if (!isTopLevel) {
                {
                    val parentContext = LocalContext.current
                    scope.TopAppBarNavigationIcon(
                        icon = painterResource(
                            parentContext.resolveResourceId()
                        ),
                        onClick = onBackClicked,
                    )
                }
            } else null,
        )
    }
}

@Composable
internal fun ChevronIcon() {
    // The 24x24 arrow asset is drawn in an 18 dp wide by 24 dp tall box.
    BlossomIcon(
        icon = Theme.assets.__24x24.arrowRight.primary.painter,
        modifier = Modifier
            .width(18.dp)
            .height(24.dp),
    )
}

@Composable
internal fun Customer(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the whole padded row is the touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Box's TopStart alignment is overridden by the child's own align(Center), which
        // centres the 24 dp icon in the 40 dp circle.
        Box(
            modifier = Modifier
                .width(40.dp)
                .height(40.dp)
                .background(Theme.colors.background.background10, CircleShape),
            contentAlignment = Alignment.TopStart,
        ) {
            BlossomIcon(
                icon = Theme.assets.__24x24.account.painter,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
                    .align(Alignment.Center),
            )
        }
        // weight(1f) gives the text column all leftover width and pushes the chevron to the row's
        // end.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = stringResource(R.string.account_customerAccountEntry_title),
                color = Theme.colors.text.black,
                style = Theme.typography.copy.m.regular,
            )
            Text(
                text = stringResource(R.string.account_customerAccountEntry_subtitle),
                color = Theme.colors.text.black60,
                style = Theme.typography.copy.s,
            )
        }
        ChevronIcon()
    }
}

@Composable
internal fun LoginButton(
    scope: CatalogScope,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The test tag lets UI tests find this button.
    scope.PrimaryButtonFullwidthM(
        text = stringResource(R.string.account_buttonLogin),
        onClick = onClick,
        modifier = modifier
            .padding(horizontal = 16.dp)
            .testTag("loginButton")
    )
}

@Composable
fun NavigationEntriesList(
    scope: CatalogScope,
    entry: UIServiceEntry,
    isLoggedIn: Boolean,
    isTopLevel: Boolean,
    onLoginClicked: () -> Unit,
    onAccountClicked: () -> Unit,
    onEntryClicked: (UIServiceEntry) -> Unit,
    onBackClicked: () -> Unit,
) {
    // System back is intercepted only below the root; at the root, back falls through to the
    // default handling outside this composable.
    BackHandler(
        enabled = !isTopLevel,
        onBack = onBackClicked,
    )
    scope.OGKitScaffold(
        Modifier.fillMaxSize(),
        topBar = {
            val context = LocalContext.current
            AccountAppBar(
                scope,
                entry.label.resolve(context),
                isTopLevel,
                onBackClicked,
            )
        },
        bottomBar = {},
    ) { padding ->
        Box(modifier=Modifier.fillMaxSize()) {
            // When logged out, the list gets 80 dp of bottom padding instead of 32 dp, so its last
            // rows can scroll clear of the login button drawn over the bottom of the Box.
            val contentPadding = if (isLoggedIn) {
                PaddingValues(bottom = 32.dp)
            } else {
                PaddingValues(bottom = 80.dp)
            }
            LazyColumn(
                modifier=Modifier.fillMaxSize(),
                contentPadding = contentPadding,
            ) {
                // The customer row appears only at the root and only when logged in.
                if (isTopLevel && isLoggedIn) {
                    item {
                        Customer(
                            onAccountClicked,
                            Modifier.padding(top = 16.dp)
                        )
                    }
                }
                // Each child becomes lazy items: a Section gives one header item plus one row per
                // section child, and a Text gives one row. For example, a section with 3 children
                // followed by one Text yields 5 items. Section children are always drawn as plain
                // rows, so deeper nesting is not flattened further.
                entry.children.forEach { child ->
                    when (child) {
                        is UIServiceEntry.Section -> {
                            item {
                                // LocalContext is read inside item because only that lambda is
                                // composable; the LazyColumn builder itself is not.
                                val context = LocalContext.current
                                SectionHeader(
                                    text = child.label.resolve(context),
                                    modifier = Modifier.padding(top = 16.dp),
                                )
                            }
                            child.children.forEach { sectionChild ->
                                item {
                                    val context = LocalContext.current
                                    // The same resolved label serves as the row title and its
                                    // content description, so screen readers announce the visible
                                    // text.
                                    val label = sectionChild.label.resolve(context)
                                    TableCellXS(
                                        title = label,
                                        onClick = {
                                            onEntryClicked(sectionChild)
                                        },
                                        contentDescription = label,
                                    )
                                }
                            }
                        }

                        is UIServiceEntry.Text -> {
                            // Tapping a top-level Text row forwards that entry itself to
                            // onEntryClicked.
                            item {
                                val context = LocalContext.current
                                val label = child.label.resolve(context)
                                TableCellXS(
                                    title = label,
                                    onClick = {
                                        onEntryClicked(child)
                                    },
                                    contentDescription = label,
                                )
                            }
                        }
                    }
                }
            }
            // The login button is overlaid on the Box bottom rather than placed in the scrolling
            // list, so it stays visible while the list scrolls.
            if (isTopLevel && !isLoggedIn) {
                LoginButton(
                    scope,
                    onLoginClicked,
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 16.dp)
                )
            }
        }
    }
}
