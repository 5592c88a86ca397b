package com.ralnenix.blossom.base.network

import android.content.Context
import android.content.pm.PackageInfo

/**
 * The package information of the app this context belongs to.
 */
internal val Context.packageInfo: PackageInfo
    get() = packageManager.getPackageInfo(packageName, 0)
