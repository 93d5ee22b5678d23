package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.frame.util.AppUtil
import com.qmuiteam.qmui.widget.util.SS5s_2

internal class GetStatusBarHeightJsHandler : JsNativeMethod.JsMethodHandler<Any, GetStatusBarHeightRes> {
    override val methodName: String = "getStatusBarHeight"
    override fun invoke(data: Any, callback: JsBridgeCallbacks.JsCallback<GetStatusBarHeightRes>?) {
        callback?.onSuccess(
            GetStatusBarHeightRes(SS5s_2.Ss55sSsSs(AppUtil.getAppContext()))
        )
    }
}
