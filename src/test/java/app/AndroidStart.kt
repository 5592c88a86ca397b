package app

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.ralnenix.blossom.ogkitcompat.MainActivity
import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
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
import org.robolectric.shadows.ShadowLooper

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

/** The WebViews in [view]'s tree, in drawing order. */
fun webViews(view: View): List<WebView> = when (view) {
    is WebView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
    else -> emptyList()
}

/** Runs [block] with the shop's API stand-in (stubs/shopapi) answering on the tenant's API port. */
fun <T> withShopApi(block: () -> T): T {
    val server = shopapi.ShopApiStandIn.start()
    try {
        return block()
    } finally {
        server.stop(0)
    }
}
