/*
 * Answers getAppInfo at once with the app's config name, version name and code, and package name,
 * read fresh on each call.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName
import com.lanlatix.frame.util.AppVersionInfo
import platform.AppConfigs

/**
 * The page reads these fields under the serialized names shown, so renaming a property leaves the
 * answer unchanged.
 */
internal data class AppInfoRes(
    @SerializedName("appName") val appName: String,
    @SerializedName("versionName") val versionName: String,
    @SerializedName("versionCode") val versionCode: Long,
    @SerializedName("packageName") val packageName: String,
)

/** Tells the page which app and version it runs in. */
internal class GetAppInfoJsHandler : JsNativeMethod.JsMethodHandler<Any, AppInfoRes> {
    override val methodName: String = "getAppInfo"

    override fun invoke(data: Any, callback: JsBridgeCallbacks.JsCallback<AppInfoRes>?) {
        callback?.onSuccess(
            AppInfoRes(AppConfigs.currentName(), AppVersionInfo.getVersionName(), AppVersionInfo.getVersionCode(), AppVersionInfo.getPackageName())
        )
    }
}
