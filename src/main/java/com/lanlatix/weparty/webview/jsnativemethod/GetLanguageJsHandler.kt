/*
 * Answers a page's getLanguage call at once with a language code, and ignores the request data.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName
import com.lanlatix.frame.util.AppUtil

internal data class LanguageRes(@SerializedName("language") val language: String)

/** Tells the page the language the app shows. */
internal class GetLanguageJsHandler : JsNativeMethod.JsMethodHandler<Any, LanguageRes> {
    override val methodName: String = "getLanguage"

    override fun invoke(data: Any, callback: JsBridgeCallbacks.JsCallback<LanguageRes>?) {
        // Only the first entry of the configuration's locale list is used, and only its language
        // code, without region.
        callback?.onSuccess(LanguageRes(AppUtil.context.resources.configuration.locales[0].language))
    }
}
