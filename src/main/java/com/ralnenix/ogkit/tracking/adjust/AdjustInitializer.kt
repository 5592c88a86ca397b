/*
 * Starts the Adjust SDK at app startup through androidx.startup, after Koin is ready, because the
 * SDK config is resolved from Koin. On Huawei devices the OAID is read before the SDK is
 * initialized. Lifecycle callbacks then forward every activity pause and resume to Adjust.
 */
package com.ralnenix.ogkit.tracking.adjust

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import androidx.startup.Initializer
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.oaid.AdjustOaid
import com.ralnenix.ogkit.base.koin.KoinInitializer
import com.ralnenix.ogkit.base.util.SimpleActivityLifecycleCallbacks
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import timber.log.Timber

class AdjustInitializer : Initializer<Unit>, KoinComponent {
    override fun create(context: Context) {
        // Any exception during the manufacturer check is logged and treated as a non-Huawei
        // device.
        val isHuawei = try {
            Build.MANUFACTURER?.equals("huawei", ignoreCase = true) == true
        } catch (e: Exception) {
            Timber.d(e)
            false
        }
        if (isHuawei) {
            AdjustOaid.readOaid(context)
        }
        // Needs an AdjustConfig bound in the global Koin context. dependencies() ensures that
        // context exists.
        Adjust.initSdk(getKoin().get<AdjustConfig>())
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            AdjustLifecycleCallbacks()
        )
    }

    /**
     * Registered on the Application, so these callbacks fire for every activity.
     */
    class AdjustLifecycleCallbacks : SimpleActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(KoinInitializer::class.java)
    }

    /**
     * Resolves from GlobalContext, the context that KoinInitializer populates.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
