/*
 * Handles showReceiveRewardDialog by fetching the reward dialog fragment from the router and
 * filling its arguments with the inviter uid and reward list. The dialog is shown over the active
 * host activity, and the call resolves once it is shown.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.gson.annotations.SerializedName
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.operation.activity.RewardDetailData
import com.lanlatix.weparty.webview.WebViewHost
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse

/** The invite rewards a page offers: who invited the user, and the rewards to receive. */
internal data class ReceiveRewardReq(
    @SerializedName("inviterUid") val inviterUid: Long,
    @SerializedName("rewards") val rewards: List<RewardDetailData>?
)

/**
 * "showReceiveRewardDialog": shows the invite reward dialog ("/operation/torvaRelInvite/reward")
 * with the page's inviter and rewards, where the user receives them.
 */
internal class ShowReceiveRewardDialogJSNativeMethod(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<ReceiveRewardReq, Any> {
    override val methodName: String = "showReceiveRewardDialog"

    override fun invoke(data: ReceiveRewardReq, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        val activity = webView.getWebViewCallback()?.takeIf { it.isHostActive() }?.getActivity() as? FragmentActivity
        // The fragment is looked up before the activity check, so a missing route and an inactive
        // host both end in the same client error.
        val dialog = Router.getFragment<BaseDialogFragment>("/operation/torvaRelInvite/reward")
        if (activity == null || dialog == null) {
            callback?.onFailure(JSResponse.JSError.CLIENT_ERROR)
            return
        }
        dialog.arguments = Bundle().apply {
            putLong("extra_inviter_uid", data.inviterUid)
            // A null reward list becomes an empty one, so the dialog always gets the extra. The
            // list is copied into an ArrayList because the bundle call takes one.
            putParcelableArrayList("extra_invite_reward", ArrayList(data.rewards.orEmpty()))
        }
        dialog.show(activity.supportFragmentManager)
        callback?.onSuccess(Any())
    }
}
