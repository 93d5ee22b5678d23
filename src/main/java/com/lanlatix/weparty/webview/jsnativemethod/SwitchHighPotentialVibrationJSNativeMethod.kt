/*
 * Handles switchHighPotentialVibration by reading the current user's prompt setting, flipping it
 * and storing the new value through the profile module. It then answers with the new state, all on
 * a low-priority coroutine.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.profile.decorate.data.HighPotentialVibrationSwitch
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse
import decor.model.HighPotentialVibrationPromptDecor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import platform.ApiResult

/** Turns the user's high-potential vibration prompt over and answers whether it is now open. */
internal class SwitchHighPotentialVibrationJSNativeMethod : JsNativeMethod.JsMethodHandler<Any, SwitchHighPotentialVibrationRes> {
    override val methodName: String = "switchHighPotentialVibration"

    override fun invoke(data: Any, callback: JsBridgeCallbacks.JsCallback<SwitchHighPotentialVibrationRes>?) {
        // A fresh scope, tied to no screen, so the answer arrives even if the page's host is gone.
        CoroutineScope(Dispatcher.LowPriority).launch {
            val uid = ProfileModule.getCurrentUid()
            val type = DecorType.HIGH_POTENTIAL_VIBRATION_PROMPT
            // A failed read, or a config of another type, gives null here, which counts as not
            // open.
            val current = (ProfileModule.getUserConfig(uid, type) as? ApiResult.Success)?.value as? HighPotentialVibrationPromptDecor
            // A stored OPEN gives open = false, so CLOSE is sent. Anything else, null included,
            // gives open = true, so OPEN is sent.
            val open = current?.value != HighPotentialVibrationSwitch.OPEN.switch
            val switch = if (open) HighPotentialVibrationSwitch.OPEN else HighPotentialVibrationSwitch.CLOSE
            // The server keeps the user's config; its answer is cached as the new value.
            when (ProfileModule.fetchDecorations(type, switch.switch.toString())) {
                is ApiResult.Success -> callback?.onSuccess(SwitchHighPotentialVibrationRes(open))
                is ApiResult.Failure -> callback?.onFailure(JSResponse.JSError.CLIENT_ERROR)
            }
        }
    }
}
