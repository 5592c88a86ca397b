/*
 * Provides three composable bodies for the web screen, chosen by kind: the top app bar, the tenant
 * selection scaffold and the top app bar actions. The kinds share five untyped fields, and each
 * constructor fills them in a different way, so invoke casts every field back according to kind.
 * Kind 0 reads MutableState holders each time it composes, so changes in them recompose the bar.
 */
package com.ralnenix.ogkit.web.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.tenantselection.Disclaimer
import com.ralnenix.ogkit.tenantselection.TenantSelectionViewModel
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/** Kind 0 renders the top app bar, kind 1 the tenant selection, kind 2 the top app bar actions. */
class WebViewScreenContentLambda private constructor(
    val kind: Int,
    val receiver: Any?,
    val scrollBehavior: Any?,
    val actionsDelegate: Any?,
    val titleDelegate: Any?,
    val hasWebHistoryDelegate: Any?,
) : Function2<Composer, Int, Unit> {
    /**
     * Kind 1 stores viewModel in receiver, onTenantSelected in scrollBehavior, content in
     * actionsDelegate, disclaimer in titleDelegate and tenantsState in hasWebHistoryDelegate.
     */
    constructor(
        viewModel: TenantSelectionViewModel,
        onTenantSelected: Function1<Any?, Unit>,
        content: ComposableLambda,
        disclaimer: Disclaimer,
        tenantsState: MutableState<List<*>>,
    ) : this(1, viewModel, onTenantSelected, content, disclaimer, tenantsState)

    /**
     * Kind 0 stores actionsState in actionsDelegate, titleState in titleDelegate and
     * hasWebHistoryState in hasWebHistoryDelegate; receiver and scroll behavior keep their own
     * field names.
     */
    constructor(
        receiver: CatalogScope,
        scrollBehavior: TopAppBarScrollBehavior,
        hasWebHistoryState: MutableState<Boolean>,
        actionsState: MutableState<List<*>>,
        titleState: MutableState<String?>,
    ) : this(0, receiver, scrollBehavior, actionsState, titleState, hasWebHistoryState)

    /**
     * Kind 2 stores actionSet in actionsDelegate, onHelpClick in titleDelegate and the actions
     * list in hasWebHistoryDelegate.
     */
    constructor(
        actions: List<*>,
        receiver: CatalogScope,
        actionSet: Set<*>,
        onHelpClick: Function2<Composer, Int, Unit>?,
        scrollBehavior: TopAppBarScrollBehavior,
    ) : this(2, receiver, scrollBehavior, actionSet, onHelpClick, actions)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Unit =
        when (kind) {
            0 -> {
                // All three states are read on every run, so a change in history, actions or title
                // recomposes the top app bar with the new values.
                val hasWebHistory = (hasWebHistoryDelegate as MutableState<Boolean>).value
                val actions = (actionsDelegate as MutableState<List<*>>).value
                val title = (titleDelegate as MutableState<String?>).value
                TopAppBar(
                    receiver as CatalogScope,
                    hasWebHistory,
                    actions,
                    title,
                    scrollBehavior as TopAppBarScrollBehavior,
                    composer,
                    8,
                )
            }
            1 -> {
                val tenants = (hasWebHistoryDelegate as MutableState<List<*>>).value
                val viewModel = receiver as TenantSelectionViewModel
                val onTenantSelected = scrollBehavior as Function1<Any?, Unit>
                TenantSelectionScaffold(
                    tenants,
                    { tenant: Any? ->
                        viewModel.selectTenant(tenant)
                        // For every chosen tenant, selectTenant is called first and the outer
                        // callback second.
                        onTenantSelected(tenant)
                    },
                    actionsDelegate as ComposableLambda,
                    null,
                    titleDelegate as Disclaimer,
                    composer,
                    0,
                    8,
                )
                // Because the key is constant, account is launched once when this content enters
                // composition. Recomposition does not relaunch it, but leaving and then
                // re-entering composition does.
                LaunchedEffect("account") { viewModel.account() }
            }
            else -> {
                val actions = hasWebHistoryDelegate as List<*>
                // An empty action list shows a 16 dp spacer in place of the action row.
                if (actions.isEmpty()) {
                    Spacer(Modifier.size(16.dp))
                } else {
                    // Only whether a help click handler exists matters here; the handler itself is
                    // not passed to TopAppBarActions.
                    val displayHelpIcon = (titleDelegate as Function2<Composer, Int, Unit>?) != null
                    TopAppBarActions(
                        receiver as CatalogScope,
                        actions,
                        actionsDelegate as Set<*>,
                        displayHelpIcon,
                        scrollBehavior as TopAppBarScrollBehavior,
                        composer,
                        0,
                    )
                }
            }
        }
}
