/*
 * Handles vibrate by running one vibration at default amplitude for the page's duration, kept
 * within 1 to 1000 ms. The page gets no answer.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import com.google.gson.annotations.SerializedName
import com.lanlatix.frame.util.AppUtil

internal data class VibrateReq(@SerializedName("duration") val duration: Long = 50L)

/** Vibrates the device for the page, [VibrateReq.duration] ms. */
internal class VibrateJsHandler : JsNativeMethod.JsMethodHandler<VibrateReq, Any> {
    override val methodName: String = "vibrate"

    override fun invoke(data: VibrateReq, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        val vibrator = AppUtil.context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        // For example, 0 or -5 becomes 50 ms, 3000 becomes 1000 ms, and 200 stays 200 ms.
        vibrator.vibrate(VibrationEffect.createOneShot((data.duration.takeIf { it > 0 } ?: 50L).coerceAtMost(1000L), VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
