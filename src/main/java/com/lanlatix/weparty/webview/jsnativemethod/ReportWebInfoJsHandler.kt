/*
 * Stores the version the page reports in WebLocalService.webVersion. The callback is never
 * invoked, so the page gets no reply.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.weparty.webview.datasource.local.WebLocalService

internal class ReportWebInfoJsHandler : JsNativeMethod.JsMethodHandler<ReportWebInfoReq, Any> {
    override val methodName: String = "reportWebInfo"
    override fun invoke(data: ReportWebInfoReq, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        WebLocalService.webVersion = data.version
    }
}
