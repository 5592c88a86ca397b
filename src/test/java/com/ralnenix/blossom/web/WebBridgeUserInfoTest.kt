package com.ralnenix.blossom.web

import android.app.Activity
import android.util.Log
import app.startContentProviders
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.user.api.UserInfo
import com.ralnenix.blossom.web.dialog.WebDialogViewModel
import com.ralnenix.blossom.web.dialog.WebDialogWebViewModel
import com.ralnenix.ogkit.base.firebase.CachingTimberTree
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import com.ralnenix.ogkit.web.webview.OGKitWebView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WebBridgeUserInfoTest {

    private lateinit var webView: OGKitWebView

    /** The login dialog's web view as the app sets it up, and the bridge that it adds to the page. */
    private fun openLoginPage(): OGWebBridge {
        startContentProviders()
        val dialog = object : WebDialogViewModel {
            override val closeDialogEffect = MutableSharedFlow<Unit>()
            override val title = MutableStateFlow<LabelSource?>(null)
        }
        val viewModel = GlobalContext.get().get<WebDialogWebViewModel> {
            parametersOf(WebFragmentViewModel.ViewModelArgs(LOGIN_URL, null), dialog)
        }
        // shown in a window, as the dialog shows it: the bridge hands its calls on through the view
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        webView = OGKitWebView(activity)
        webView.viewmodel = viewModel
        val bridge = viewModel.javaScriptInterfaces.filterIsInstance<OGWebBridge>().single()
        bridge.setWebView(webView)
        webView.addJavascriptInterface(bridge, bridge.name)
        webView.open(OGKitWebView.OpenConfiguration(LOGIN_URL, null))
        activity.setContentView(webView)
        return bridge
    }

    @Test
    fun aUserInfoEventOfThePageBecomesTheUserOfTheAppAndAMalformedOneIsLoggedAndDropped() {
        val bridge = openLoginPage()
        val user = GlobalContext.get().get<UserDispatcher>().userInfo

        // a value that the parser cannot read is logged with the value, and no event reaches the user
        bridge.update("userInfo", MALFORMED_JSON)
        ShadowLooper.idleMainLooper()
        // the page's listeners get the value as a string, its quotes escaped
        assertEquals("""OGWebBridge.onUpdate("userInfo","{\"id\":\"4711\",\"firstName\":");""", shadowOf(webView).lastEvaluatedJavascript)
        val warning = runBlocking {
            withTimeout(5_000) { CachingTimberTree.logs.first { it.message.contains("value: $MALFORMED_JSON") } }
        }
        assertEquals(Log.WARN, warning.priority)
        Thread.sleep(500)
        assertNull(user.value)

        // the page's script calls OGWebBridge.update("userInfo", json) once the user has logged in
        bridge.update("userInfo", USER_JSON)
        ShadowLooper.idleMainLooper()
        for (attempt in 1..50) {
            if (user.value != null) break
            Thread.sleep(100)
        }
        val expected = UserInfo(
            "4711", "Anna", "Muster", "female", listOf("customer"), "1990-01-31",
            mapOf("newsletter" to JsonPrimitive(true)), mapOf("segments" to listOf("lingerie")),
        )
        assertEquals(expected, user.value)
    }

    private companion object {
        const val LOGIN_URL = "https://localhost/de/login"
        const val USER_JSON = """{"id":"4711","firstName":"Anna","lastName":"Muster","gender":"female",""" +
            """"roles":["customer"],"birthday":"1990-01-31","attributes":{"newsletter":true},"tags":{"segments":["lingerie"]}}"""
        const val MALFORMED_JSON = """{"id":"4711","firstName":"""
    }
}
