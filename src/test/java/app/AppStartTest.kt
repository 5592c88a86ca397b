/*
 * Checks that starting the content providers yields AppMain with Koin started from the manifest's
 * module contributors. While the start runs, a Timber tree collects PostCreate names from their
 * log messages. The test then builds each contributor named in the application meta-data and
 * checks three things: every dependency is among them, every definition is registered in
 * GlobalContext, and the PostCreate types that Koin holds match the names that were logged.
 */
package app

import android.content.pm.PackageManager
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.module.Module
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

/**
 * The opt-in is needed to read Koin's instanceRegistry below.
 */
@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theAppStartsKoinWithEveryContributorThatTheManifestNames() {
        // PostCreateSetup logs each PostCreate that it runs
        val ran = mutableListOf<String>()
        // The names are not deduplicated, so a PostCreate that ran twice leaves an extra entry and
        // the sorted comparison at the end fails.
        val postCreateLog = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (message.startsWith("postCreate: ")) ran += message.removePrefix("postCreate: ")
            }
        }
        // Planting before the start and uprooting right after it limits the collected messages to
        // those logged during startContentProviders.
        Timber.plant(postCreateLog)
        val app = startContentProviders()
        Timber.uproot(postCreateLog)
        assertEquals(AppMain::class.java, app.javaClass)

        val metaData = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        // A meta-data key whose value is the contributor marker is a class name, and that class
        // needs a public no-argument constructor, or getConstructor throws and the test fails.
        val contributors = metaData.keySet().filter { metaData.getString(it) == "ogkit.koinModuleContributor" }
            .map { Class.forName(it).getConstructor().newInstance() as KoinModuleContributor }
        assertTrue(contributors.isNotEmpty())

        // every dependency is itself named in the manifest, so KoinInitializer's check holds
        val names = contributors.map { it.javaClass }.toSet()
        contributors.forEach { contributor -> contributor.dependencies().forEach { assertTrue("$it", it in names) } }

        // and every definition of every contributor is registered in the started Koin
        val registered = GlobalContext.get().instanceRegistry.instances.keys
        contributors.flatMap { it.modules() }.forEach { module ->
            (module as Module).mappings.keys.forEach { assertTrue(it, it in registered) }
        }

        // every PostCreate registered in Koin ran once at start
        val postCreates = GlobalContext.get().getAll<PostCreate>().map { it.javaClass.simpleName }.distinct()
        assertTrue(postCreates.isNotEmpty())
        assertEquals(postCreates.sorted(), ran.sorted())
    }
}
