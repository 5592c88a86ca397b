/*
 * Reads build settings by reflection from static fields of the given class. A null field value
 * falls back to the supplied default, but a missing field makes getDeclaredField throw. The build
 * type text is uppercased before matching, so "debug" becomes DEBUG.
 */
package com.ralnenix.blossom.base

import java.util.Locale

open class BuildConfiguration(
    private val configClass: Class<*>
) {
    fun BuildConfig(name: String, default: Any) = configClass.getDeclaredField(name).get(null) ?: default

    val isBetaVersion = BuildConfig("IS_BETA_VERSION", false) as Boolean
    val isReleaseVersion = BuildConfig("IS_RELEASE_VERSION", true) as Boolean
    val versionName = BuildConfig("VERSION_NAME", "unknown") as String
    val versionCode = (BuildConfig("VERSION_CODE", 0) as Number).toInt()
    private val explicitVersion = BuildConfig("GIT_VERSION", "unknown") as String
    private val buildType = BuildType.valueOf((BuildConfig("BUILD_TYPE", "RELEASE") as String).uppercase(Locale.ROOT))

    enum class BuildType {
        ALPHA,
        BETA,
        DEBUG,
        MASTER,
        RELEASE
    }
}
