package com.ralnenix.ogkit.push.data

import android.content.Context
import android.content.pm.PackageInfo

/**
 * The package info of this app.
 */
internal fun Context.getPackageInfo(): PackageInfo = packageManager.getPackageInfo(packageName, 0)
