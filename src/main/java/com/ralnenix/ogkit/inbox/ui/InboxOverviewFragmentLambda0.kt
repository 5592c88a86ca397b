/*
 * Wraps fragment actions as zero-argument functions picked by id. Id 0 yields Koin parameters
 * holding the deep link, id 1 sends the enable-notifications event, and any other id sends the
 * data-privacy event. Both event branches return Unit.
 */
package com.ralnenix.ogkit.inbox.ui

import org.koin.core.parameter.parametersOf

class InboxOverviewFragmentLambda0(
    private val fragment: InboxOverviewFragment,
    private val classId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (classId) {
            0 ->
                { parametersOf(fragment.navArgs.deepLink) }
            1 ->
                {
                    fragment.viewModel.onEvent(InboxOverviewContract.Event.OnEnableNotificationsClicked)
                    Unit
                }
            else ->
                {
                    fragment.viewModel.onEvent(InboxOverviewContract.Event.OnDataPrivacyClicked)
                    Unit
                }
        }
    }
}
