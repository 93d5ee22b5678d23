package com.lanlatix.weparty.webview.jsnativemethod

import app.bridge.BridgeHandler
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse

/** A native method that a page calls through the bridge by its [methodName]. */
interface JsNativeMethod {

    /**
     * A handler names its method either by [methodName] or by [getAction], and answers either in
     * [invoke] or in [handle]: each pair falls back on its other half.
     */
    interface JsMethodHandler<Req, Res> : BridgeHandler<Req, Res> {
        val methodName: String
            get() = getAction()

        override fun getAction(): String = methodName

        fun invoke(data: Req, callback: JsBridgeCallbacks.JsCallback<Res>?): Unit = handle(data, callback)

        override fun handle(req: Req, callback: JsBridgeCallbacks.JsCallback<Res>?): Unit = invoke(req, callback)
    }
}

interface JsBridgeCallbacks {

    /** Answers one call of a page: once, with [resolve] or [reject]. */
    interface JsCallback<T> {
        fun resolve(data: T)

        fun reject(code: Int, error: String?)

        fun rejectWithError(error: JSResponse.JSError) = reject(error.code, error.message)

        fun onSuccess(data: T) = resolve(data)

        fun respond(data: T) = resolve(data)

        fun onResult(data: T) = resolve(data)

        fun onError(error: JSResponse.JSError) = rejectWithError(error)

        fun onFailure(error: JSResponse.JSError) = rejectWithError(error)
    }
}
