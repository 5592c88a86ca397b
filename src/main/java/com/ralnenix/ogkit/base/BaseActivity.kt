/*
 * Base activity that applies the tenant's locale to each activity's context and lets content draw
 * behind the system bars. attachBaseContext reads the tenant from Koin, so Koin must be started
 * before any subclass activity is attached.
 */
package com.ralnenix.ogkit.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.tenant.getLocale
import org.koin.android.ext.android.get

/**
 * Class to be used in Activities.
 * Extendable with base-functionality if needed.
 */

open class BaseActivity : AppCompatActivity() {

    /**
     * Final, so subclasses cannot skip resolving DefaultAppCompatDelegateProvider before the
     * delegate is returned.
     */
    final override fun getDelegate(): AppCompatDelegate {
        get<DefaultAppCompatDelegateProvider>()
        return super.getDelegate()
    }

    /**
     * The wrapped context becomes the activity's base, so resources loaded later resolve against
     * the tenant's locale.
     */
    final override fun attachBaseContext(newBase: Context) {
        val tenant = get<TenantRepository>().tenant
        val contextWrapper = LocaleContextWrapper(newBase = newBase)
        contextWrapper.setLocale(tenant.getLocale())
        super.attachBaseContext(contextWrapper)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Let the content draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
