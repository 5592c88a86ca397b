package com.ralnenix.ogkit.navigation

import app.startContentProviders
import com.ralnenix.ogkit.web.ui.WebFragmentArgs
import es.bonprix.bonprix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NavigatorTest {

    @Test
    fun eachKindOfUrlReachesTheHandlerThatTakesIt() {
        startContentProviders()
        val navigator = GlobalContext.get().get<Navigator>()
        // the allowed domains come from the configuration assets, read in the background
        fun navigation(url: String): Navigation? {
            repeat(50) {
                ShadowLooper.idleMainLooper()
                navigator.getWebNavigation(url, null).takeIf { it !is ExternalNavigation }?.let { return it }
                Thread.sleep(100)
            }
            return navigator.getWebNavigation(url, null)
        }

        // an app:// URL of an allowed host opens its https page in the web fragment
        val app = navigation("app://localhost/de/cart") as Navigation.JetpackNavigation
        assertEquals(R.id.webfragment, app.id)
        assertEquals("https://localhost/de/cart", WebFragmentArgs.fromBundle(app.arguments!!).url)

        // a web URL on an allowed domain stays in the app's web fragment
        val web = navigation("http://localhost:8080/de/sale") as Navigation.JetpackNavigation
        assertEquals(R.id.webfragment, web.id)

        // any other URL leaves the app
        val external = navigator.getWebNavigation("https://example.org/help", null) as ExternalNavigation
        assertEquals("https://example.org/help", external.uri.toString())
    }
}
