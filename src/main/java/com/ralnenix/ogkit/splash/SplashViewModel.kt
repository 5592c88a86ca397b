package com.ralnenix.ogkit.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnenix.blossom.ogkitcompat.splash.BlossomSplashConfig
import com.ralnenix.ogkit.base.ActivityListener
import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.network.SessionRepository
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

class SplashViewModel(
    private val config: BlossomSplashConfig,
    private val sessionRepository: SessionRepository,
    private val activityListener: ActivityListener,
    private val splashDeepLinkProvider: SplashDeepLinkProvider
) : ViewModel() {

    /**
     * Stays null until onCreate has decided on an action.
     */
    private val _action = MutableStateFlow<Event<SplashAction>?>(null)
    val action: StateFlow<Event<SplashAction>?> = _action

    private suspend fun collectSplashContributorResults(): List<SplashContributor.Result> {
        val contributors = config.contributors

        val results = contributors.map { contributor ->
            viewModelScope.async { contributor.getResult() }
        }

        // no timeout configuration
        if (config.maximumDisplayTime <= Duration.ZERO) return results.awaitAll()
        // On the uptime clock, which the main dispatcher's timeouts count on as well.
        val start = SystemClock.uptimeMillis()

        // wait for all results individually so we can timeout
        return results.mapNotNull {
            try {
                // All awaits share one maximumDisplayTime window, counted from before the first
                // await, while every contributor keeps running in parallel.
                if (it.isCompleted) it.await()
                else withTimeout(config.maximumDisplayTime - (SystemClock.uptimeMillis() - start).milliseconds) { it.await() }
            } catch (e: TimeoutCancellationException) {
                // This relies on results and config.contributors having the same order, since
                // results was built by mapping that list.
                val unfinished = results.zip(config.contributors)
                    .filter { it.first.isActive }
                    .joinToString("\n") { "${it.second.javaClass} is still active" }
                Timber.e(
                    """
                        |Unfinished SplashContributors after timeout of ${config.maximumDisplayTime}:
                        |$unfinished
                        """.trimMargin()
                )
                // A timed-out contributor is left out of the results. Only this await is
                // cancelled; its Deferred keeps running in viewModelScope.
                null
            }
        }
    }

    fun onCreate(intent: Intent, referrer: Uri?) {
        viewModelScope.launch {
            // Guard against hosts not contained in manifest
            // TODO: is this legit? Does it even take timings into account?
            val deepLinkUri = withTimeoutOrNull(4.seconds) {
                val data = intent.data ?: return@withTimeoutOrNull null
                // A URI without a host is checked as an empty host.
                val host = data.host ?: ""
                if (splashDeepLinkProvider.tenantHostAssociationProvider.hostMatchesCurrentConfiguration(host)) data else null
            }

            // Update session with AppLink and Referrer before potentially high-priority activity launch
            sessionRepository.initialize(deepLinkUri, referrer)

            val results = collectSplashContributorResults()

            // The lowest priority value wins. With no veto, the regular start path is used.
            val highestPriorityVetoRegularAppStart = results
                .mapNotNull { it as? SplashContributor.Result.VetoRegularAppStart }
                .minByOrNull { it.priority }


            if (highestPriorityVetoRegularAppStart == null) {
                // activities of the task the most recently tracked activity belongs to
                val activities = activityListener._activities
                val lastActivity = activities.lastOrNull()
                // With no tracked activity, this stays empty, so the launch intent is forwarded.
                val currentTask = if (lastActivity == null) {
                    emptyList()
                } else {
                    activities
                        .filter { it.taskId == lastActivity.taskId }
                        .map { it.activityReference }
                }
                // A live non-splash activity in the current task means the app is already showing
                // something.
                if (currentTask.mapNotNull { it.get() }.any { it !is SplashActivity }) {
                    // in case this is a regular launch, we can finish the splash activity immediately
                    // but in a deep-link scenario, we might need to open the splash screen first and forward it from there ourselves
                    // otherwise the system will just not launch anything and the user will end up on a blank screen
                    if(intent.data == null) {
                        _action.emit(Event(SplashAction.JustFinish))
                        return@launch
                    }
                }
                _action.emit(
                    Event(
                        SplashAction.ForwardLaunchIntent(
                            config.nextActivity,
                            referrer
                        )
                    )
                )
            } else {
                val futureIntent = highestPriorityVetoRegularAppStart.target.futureIntent
                val bundle = futureIntent.extras
                // With no referrer, the target's extras are used unchanged, which may be null.
                val extras = referrer?.let {
                    (bundle ?: Bundle()).apply {
                        putString("referrer", it.toString())
                    }
                } ?: bundle
                val targetFutureIntent = if (intent.data != null) {
                    futureIntent.copy(extras = extras, data = intent.data)
                } else {
                    futureIntent.copy(extras = extras)
                }
                _action.emit(Event(SplashAction.StartActivity(targetFutureIntent)))
            }
        }
    }
}
