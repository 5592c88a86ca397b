package app

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ralnenix.blossom.firebaseconfig.FirebaseRemoteConfigRepository
import com.ralnenix.blossom.web.OGWebBridge
import com.ralnenix.blossom.ogkitcompat.MainActivity
import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.splash.SplashActivity
import com.urbanairship.UAirship
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * Android's part of an app start that Robolectric 4.18 leaves out: it creates the content
 * providers that the manifest declares (androidx.startup runs the app's Initializers from one).
 */
fun startContentProviders(): Application {
    // Robolectric makes a new Application for each test but keeps static state: start afresh, as a new process does
    stopKoin()
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    // and a new process lifecycle, without the observers of the last start (ProcessLifecycleInitializer attaches it)
    val processOwner = ProcessLifecycleOwner.get()
    mapOf("registry" to LifecycleRegistry(processOwner), "startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)
        .forEach { (name, value) -> ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(processOwner, value) }
    // WorkManager and the Airship stand-in keep their instances in statics as well
    listOf("sDelegatedInstance", "sDefaultInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
    UAirship::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    val app = ApplicationProvider.getApplicationContext<Application>()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
        Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
    }
    // the main thread runs what the start posted to it, as it does in the app: Airship's provider waits there for the
    // takeoff (background work blocks on it), and a device's main thread would run that wait at once
    GlobalContext.get().get<AirshipProvider>()
    ShadowLooper.idleMainLooper()
    return app
}

/**
 * Starts the app and opens the main screen once the configuration that holds its tabs is read (in the
 * background, during the splash screen in the app).
 */
@OptIn(DelicateCoroutinesApi::class)
fun launchMainActivity(): ActivityScenario<MainActivity> {
    startContentProviders()
    // the main thread keeps running meanwhile, as it does in the app (work started at start waits on it)
    val tabs = GlobalScope.async(Dispatchers.IO) {
        withTimeout(10_000) {
            GlobalContext.get().get<ConfigurationRepository>()
                .getOrNull("bottomNavigation", BottomNavigationFeatureConfig.serializer()).filterNotNull().first()
        }
    }
    while (!tabs.isCompleted) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
    runBlocking { tabs.await() }
    return ActivityScenario.launch(MainActivity::class.java)
}

/**
 * Hands the app [values] the way its remote configuration does (keys as FirebaseConfigurationContributor reads them,
 * e.g. "onboarding_isEnabled") and completes the fetch that the splash screen waits for.
 */
fun remoteConfig(values: Map<String, String>) {
    val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(values)
    while (!defaults.isComplete) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
    GlobalContext.get().get<FirebaseRemoteConfigRepository>().onComplete(Tasks.forResult(true))
    // the configuration holds them once the features they name are in it
    val features = values.keys.map { it.substringAfterLast("__").substringBefore("_") }
    val configuration = GlobalContext.get().get<ConfigurationRepository>().configuration
    waitFor { configuration.replayCache.lastOrNull()?.keys?.containsAll(features) == true }
}

/**
 * Runs the main looper until [condition] holds (the app works on it and in the background); on the app's clock where
 * frames come with it (after [throughSplash]).
 */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in 15 s" }
        if (ShadowChoreographer.isPaused()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) else ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
}

/** Moves the main looper's clock 50 ms at a time (the app's delays on it pass) until [condition] holds, for up to [seconds] of real time. */
fun waitOnClock(seconds: Int, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1_000L
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $seconds s" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

/** The texts and the tap actions of the Compose screens in [activity]'s window, as accessibility sees them. */
fun composeTexts(activity: Activity): Map<String, (() -> Boolean)?> = composeRoots(activity.window.decorView)
    .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to node.config.getOrNull(SemanticsActions.OnClick)?.action } }
    .toMap()

fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/** Waits until [activity] starts another activity of the app and starts that one, as Android does. */
fun nextActivity(activity: Activity): ActivityController<out Activity> = start(startedBy(activity))

/**
 * Starts the splash screen (the launcher activity, with [intent] if given) and the activity that it hands on to, with
 * frames coming with the clock, as on a device (the splash screen holds back its drawing until the app goes on), the
 * way the start command does; Android destroys the splash screen once it finished.
 */
fun throughSplash(intent: Intent? = null): ActivityController<out Activity> {
    ShadowChoreographer.setPaused(true)
    val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
    val next = startedBy(splash.get())
    splash.pause().stop().destroy()
    return start(next)
}

private fun startedBy(activity: Activity): Intent {
    var next: Intent? = null
    waitFor { next = shadowOf(activity.application).nextStartedActivity ?: shadowOf(activity).nextStartedActivity; next != null }
    return next!!
}

private fun start(intent: Intent) = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()

/** The WebViews in [view]'s tree, in drawing order. */
fun webViews(view: View): List<WebView> = when (view) {
    is WebView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
    else -> emptyList()
}

/** What [webView] does when the user taps a link to [url] in its page: asks its client, else loads it itself. */
fun tapLink(webView: WebView, url: String) {
    val request = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
    if (!shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)) webView.loadUrl(url)
}

/** The web bridge of [activity]'s one WebView, through which the shop's page talks to the app. */
fun webBridge(activity: Activity) = shadowOf(webViews(activity.window.decorView).single()).getJavascriptInterface("OGWebBridge") as OGWebBridge

/** Runs [block] with the shop's API stand-in (stubs/shopapi) answering on the tenant's API port. */
fun <T> withShopApi(block: () -> T): T {
    val server = shopapi.ShopApiStandIn.start()
    try {
        return block()
    } finally {
        server.stop(0)
    }
}
