/*
 * Reads the app's own package information from the package manager on every call, with no caching,
 * and derives the version code and name from it.
 */
package com.lanlatix.frame.util

import android.content.pm.PackageInfo
import android.os.Build

/** The installed app's package and version. */
object AppVersionInfo {
    @JvmField
    val instance = this

    fun getVersionInfo(): PackageInfo =
        AppUtil.getContext().packageManager.getPackageInfo(AppUtil.getContext().packageName, 0)

    fun getPackageName(): String = AppUtil.getContext().packageName
    fun packageName(): String = getPackageName()

    /**
     * longVersionCode exists from API 28; older systems only have the int versionCode.
     */
    fun getVersionCode(): Long =
        if (Build.VERSION.SDK_INT >= 28) getVersionInfo().longVersionCode else @Suppress("DEPRECATION") getVersionInfo().versionCode.toLong()
    fun versionCode(): Long = getVersionCode()

    /**
     * versionName may be null, which gives an empty string.
     */
    fun getVersionName(): String = getVersionInfo().versionName.orEmpty()
    fun versionName(): String = getVersionName()
    fun getVersion(): String = getVersionName()
    fun clientVersion(): String = getVersionName()
}
