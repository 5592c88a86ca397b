/*
 * Suspends while collecting the view model's effects, calling dismiss for each emitted effect.
 */
package com.ralnenix.ogkit.push.ui.pushoptin

internal suspend fun PushOptInScreenEffect(
    viewModel: PushOptInViewModel,
    dismiss: () -> Unit,
) {
    viewModel.effect.collect {
        dismiss()
    }
}
