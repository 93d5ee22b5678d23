/*
 * Reports the status bar height back to the page, as QMUI measures it against the application
 * context. The request data is unused, and onError is never called.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.frame.util.AppUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

internal class GetStatusBarHeightJsHandler : JsNativeMethod.JsMethodHandler<Any, GetStatusBarHeightRes> {
    override val methodName: String = "getStatusBarHeight"
    override fun invoke(data: Any, callback: JsBridgeCallbacks.JsCallback<GetStatusBarHeightRes>?) {
        callback?.onSuccess(
            GetStatusBarHeightRes(QMUIStatusBarHelper.getStatusbarHeight(AppUtil.getAppContext()))
        )
    }
}
