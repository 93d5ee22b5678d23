/*
 * Handles the log action by passing the request's tag and message to AppLogger.
 */
package app.bridge

import com.lanlatix.frame.log.AppLogger
import jsbridge.JsCallback

class LogHandler : BridgeHandler<LogRes, Any?> {

    override fun getAction(): String = "log"

    override fun handle(data: LogRes, callback: JsCallback<Any?>?) {
        val tag = data.tag
        val msg = data.msg
        // Messages are dropped unless the request sets xlog, which defaults to false.
        if (data.xlog) {
            AppLogger.logInfoText(tag, msg)
        }
    }
}
