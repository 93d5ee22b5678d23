/*
 * Answers copyText by putting the request's content on the clipboard as plain text labelled
 * "text", replacing what was there.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.lanlatix.frame.util.AppUtil

/** Puts the page's text on the clipboard. */
internal class CopyTextJsHandler : JsNativeMethod.JsMethodHandler<CopyToClipBoardReq, Any> {
    override val methodName: String = "copyText"

    override fun invoke(data: CopyToClipBoardReq, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        val clipboard = AppUtil.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", data.content))
        // The page is told of success only after the clip is set.
        callback?.onSuccess(Any())
    }
}
