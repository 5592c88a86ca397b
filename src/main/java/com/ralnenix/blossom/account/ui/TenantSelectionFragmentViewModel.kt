/*
 * Restarts the app's UI after the base URL configuration changes. drop(1) skips the first value,
 * so only later changes trigger this; each one waits 200 ms, resets navigation, then recreates the
 * current activity if the listener holds one. Collection stops when viewModelScope is cancelled.
 */
package com.ralnenix.blossom.account.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnenix.ogkit.base.ActivityListener
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TenantSelectionFragmentViewModel(
    private val navigator: Navigator,
    private val activityListener: ActivityListener,
    baseUrlFlow: Flow<BaseUrlFeatureConfiguration>,
) : ViewModel() {

    init {
        baseUrlFlow
            .drop(1)
            .onEach {
                delay(200)
                navigator.navigate(Navigation.ResetEverything(null))
                // If no current activity is available, navigation is still reset, but nothing is
                // recreated.
                activityListener.currentActivity?.get()?.recreate()
            }
            .launchIn(viewModelScope)
    }
}
