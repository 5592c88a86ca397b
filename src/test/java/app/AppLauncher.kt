package app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start command (README): does Android's part and no more. Starts the manifest's launcher
 * activity (or, with -Dlaunch.url=URL, a VIEW intent for a URL of the app's schemes; another URL is
 * tapped as a link in the shop tab's page once the main screen shows it), follows the activities that
 * the app starts, lets the app settle, prints the texts on the screen (and in a dialog) and saves target/screen.png.
 * Not a test: surefire runs it only when named (-Dtest=AppLauncher).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun start() = withShopApi {
        // frames come with the clock, as on a device: the splash screen holds back its drawing until the app goes on
        ShadowChoreographer.setPaused(true)
        val app = startContentProviders()
        println("Application: ${app.javaClass.name}")
        val url = System.getProperty("launch.url")?.takeIf { it.isNotBlank() }
        // a URL that an activity of the app takes (its own schemes) comes as a VIEW intent, as another app sends it;
        // any other URL is a link that the user taps in the shop tab's page once the main screen is up
        val viewIntent = url?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(app.packageName) }
        var link = url.takeIf { viewIntent != null && app.packageManager.resolveActivity(viewIntent, 0) == null }
        var shownAtTap = emptyList<String>()
        val intent = viewIntent.takeIf { link == null } ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        intent.setClassName(app, target)
        var activity: Activity = try {
            Robolectric.buildActivity(Class.forName(target).asSubclass(Activity::class.java), intent).setup().get()
        } catch (e: Exception) {
            // The start stops here: show why, cause by cause.
            println("Start stopped at $target:")
            generateSequence<Throwable>(e) { it.cause }.forEach { println("  ${it.javaClass.simpleName}: ${it.message}") }
            return@withShopApi
        }
        println("Started: ${activity.javaClass.name} ${intent.dataString ?: ""}")
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(50) // the app's background work (network, IO) takes real time
            webViews(activity.window.decorView).firstOrNull()?.takeIf { link != null }?.let { shownAtTap = texts(activity.window.decorView); println("Link tapped in the page: $link"); tapLink(it, link!!); link = null }
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity ?: return@repeat
            val name = next.component?.className ?: app.packageManager.resolveActivity(next, 0)?.activityInfo?.name ?: return@repeat
            activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), next).setup().get()
            println("Started: $name ${next.dataString ?: ""}")
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // the last screen may still wait for its data: until it shows texts (beyond those where the link was tapped), or 5 s pass
        val end = System.currentTimeMillis() + 5_000
        while (shownAtTap.containsAll(texts(activity.window.decorView)) && System.currentTimeMillis() < end) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val root = activity.window.decorView
        println("Screen of ${activity.javaClass.name}:")
        texts(root).forEach { println("  $it") }
        // a dialog that the app shows has a window of its own
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("Dialog:")
            texts(dialog.window!!.decorView).forEach { println("  $it") }
        }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(true).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "[$it]" }
        }
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
