/*
 * Acts as the launcher screen. It keeps the system splash visible, hands the launch intent and
 * referrer to the view model, and waits for an action from it. Each handled action starts either
 * another screen or nothing, and the activity then always finishes.
 */
package com.ralnenix.ogkit.splash

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.ralnenix.ogkit.base.BaseActivity
import com.ralnenix.ogkit.base.Event
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher activity to cover startup operations like displaying update screens
 * before actually launching the regular entry point/main screen.
 *
 * @see Intent.CATEGORY_LAUNCHER
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity : BaseActivity() {
    private val vm: SplashViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen().apply {
            // The condition is always true, so the splash stays visible until finish() closes the
            // activity.
            setKeepOnScreenCondition { true }
        }
        // OR-ing the flag leaves the flags unchanged only when it is already set, meaning a
        // relaunch from recents. The data is then cleared so that an old deep link is not
        // replayed.
        if ((intent.flags or Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == intent.flags) {
            // only do deep linking or similar tricks on initial start
            intent.data = null
        }
        // handle e.g. deep linking
        vm.onCreate(intent = intent, referrer = referrer)
        lifecycleScope.launch {
            // Actions are collected only while the activity is at least STARTED.
            vm.action
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect(::onViewEffect)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only stores the intent. A later ForwardLaunchIntent copies this newest intent.
        setIntent(intent)
    }

    private fun onViewEffect(event: Event<SplashAction>?) {
        // Null events and events that were already handled are dropped without finishing.
        val action = event?.getContentOrNullIfEventHasBeenHandled() ?: return
        val nextIntent: Intent? = when (action) {
            SplashAction.JustFinish -> null
            is SplashAction.StartIntent -> action.intent ?: throw NullPointerException()
            is SplashAction.StartActivity -> action.futureIntent.toIntent(this)
            is SplashAction.ForwardLaunchIntent -> Intent(intent).also {
                it.component = ComponentName(this, action.activityClass)
                action.referrer?.also { referrer -> it.putExtra("referrer", referrer.toString()) }
            }
        }
        if (nextIntent != null) {
            startActivity(nextIntent)
        }
        // The splash screen finishes for every handled action.
        finish()
    }
}
