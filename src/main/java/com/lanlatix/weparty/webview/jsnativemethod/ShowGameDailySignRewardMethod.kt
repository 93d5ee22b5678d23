/*
 * Handles showGameDailySignRewardDialog by showing the /operation/gameDailySign dialog over the
 * current activity. The request object itself is passed in as the fragment argument. The JS
 * callback is resolved with an empty object on every path.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.operation.gamedailysign.DailySignRewardReq

class ShowGameDailySignRewardMethod : JsNativeMethod.JsMethodHandler<DailySignRewardReq, Any> {

    override val methodName: String = "showGameDailySignRewardDialog"

    override fun handle(data: DailySignRewardReq, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        // Without a current FragmentActivity the callback is still resolved with an empty object
        // before returning, so no dialog is shown.
        val activity = (AppUtil.getCurrentActivity() as? FragmentActivity) ?: run {
            callback?.resolve(Any())
            return
        }
        // Resolving happens before the fragment lookup, so the page gets success even if the
        // router returns null and no dialog appears.
        callback?.resolve(Any())
        (Router.getFragment("/operation/gameDailySign") as BaseDialogFragment?)?.let { fragment ->
            fragment.arguments = Bundle().apply {
                // putParcelable means DailySignRewardReq must be Parcelable.
                putParcelable("extra_sign_reward", data)
            }
            // The dialog is attached to the activity's supportFragmentManager.
            fragment.show(activity.supportFragmentManager)
        }
    }
}
