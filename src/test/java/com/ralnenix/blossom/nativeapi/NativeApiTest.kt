/*
 * Checks that starting the app's content providers makes the native API initializer build an
 * OGNativeConfig from the tenant's configuration. The test waits until the initializer's state
 * repository reports the config as handled, then reads the config provider's current value and
 * checks the backend URLs, the user, the API tenant, the product id pattern and the absent dynamic
 * yield section.
 */
package com.ralnenix.blossom.nativeapi

import app.startContentProviders
import com.ralnenix.appkit.nativeui.config.OGNativeConfig
import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NativeApiTest {

    @Test
    fun theStartConfiguresTheNativeApiFromTheTenantsConfiguration() {
        startContentProviders()
        val stateRepo = GlobalContext.get().get<NativeApiInitializerStateRepo>()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds: idling the main looper runs work posted to it, and the
        // sleep gives background work time. If the deadline passes first, configState.value may
        // still be null and the !! below throws.
        while (!stateRepo.isConfigHandled.value && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        val config = GlobalContext.get().get<OGNativeConfigProvider>().configState.value!!
        assertEquals("http://localhost:8081/de/graphql", config.graphQLBackend.url)
        assertEquals("http://localhost:8081/de/", config.restBackend.url)
        // the basic-auth tokens stay encoded, so none is handed on
        assertNull(config.graphQLBackend.user)
        // no API tenant configured: the native API's own one
        assertEquals(OGNativeConfig.NativeApiTenant.LASCANA, config.nativeApiTenant)
        assertEquals("/p/([0-9]+)", config.productIdRegex)
        assertNull(config.dynamicYield)
    }
}
