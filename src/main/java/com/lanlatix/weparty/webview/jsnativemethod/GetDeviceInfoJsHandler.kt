/*
 * Answers getDeviceInfo at once with the platform name, the Android release and API level, the
 * screen's pixel size, and the app's version, channel name and package.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import android.os.Build
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.AppVersionInfo
import platform.AppConfigs

/** Tells the page the device, its screen and the app's version. */
internal class GetDeviceInfoJsHandler : JsNativeMethod.JsMethodHandler<Any, DeviceInfoRes> {
    override val methodName: String = "getDeviceInfo"

    override fun invoke(data: Any, callback: JsBridgeCallbacks.JsCallback<DeviceInfoRes>?) {
        // Sizes come from the application context's resources, in pixels.
        val metrics = AppUtil.context.resources.displayMetrics
        // A null release becomes an empty string, and versionCode is narrowed from Long to Int.
        callback?.onSuccess(
            DeviceInfoRes(
                os = AppConfigs.platform(),
                osVersion = Build.VERSION.RELEASE.orEmpty(),
                apiLevel = Build.VERSION.SDK_INT,
                screenWidth = metrics.widthPixels,
                screenHeight = metrics.heightPixels,
                versionCode = AppVersionInfo.getVersionCode().toInt(),
                versionName = AppVersionInfo.getVersionName(),
                appChannel = AppConfigs.currentName(),
                packageName = AppVersionInfo.getPackageName(),
            )
        )
    }
}
