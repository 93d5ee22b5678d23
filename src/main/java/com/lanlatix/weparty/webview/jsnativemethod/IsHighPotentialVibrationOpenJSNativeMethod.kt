/*
 * Answers the isHighPotentialVibrationOpen bridge call by loading the current user's high
 * potential vibration prompt config on a background dispatcher and reporting whether it is
 * switched on.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.profile.decorate.data.HighPotentialVibrationSwitch
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse
import decor.model.HighPotentialVibrationPromptDecor as HighPotentialVibrationInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import platform.ApiResult as Result

internal class IsHighPotentialVibrationOpenJSNativeMethod : JsNativeMethod.JsMethodHandler<Any, IsHighPotentialVibrationOpenRes> {

    override val methodName: String = "isHighPotentialVibrationOpen"

    override fun invoke(data: Any, callback: JsBridgeCallbacks.JsCallback<IsHighPotentialVibrationOpenRes>?) {
        CoroutineScope(Dispatcher.LowPriority).launch {
            when (val result = ProfileModule.getUserConfig(ProfileModule.getCurrentUid(), DecorType.HIGH_POTENTIAL_VIBRATION_PROMPT)) {
                is Result.Success -> {
                    // A value of another type, or null, becomes a null info and so reads as not
                    // open.
                    val info = result.value as? HighPotentialVibrationInfo
                    // Only an exact match with the OPEN switch counts as open.
                    val open = info?.value == HighPotentialVibrationSwitch.OPEN.switch
                    callback?.onSuccess(IsHighPotentialVibrationOpenRes(open))
                }

                is Result.Failure -> {
                    // Load failures reach the page as a client error, not as a false result.
                    callback?.onFailure(JSResponse.JSError.CLIENT_ERROR)
                }
            }
        }
    }
}
