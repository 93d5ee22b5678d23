/*
 * Handles "sendEmail" by navigating to "/email/send", filling the returned dialog fragment's
 * arguments from the request and showing it over the top activity. The callback is never called on
 * any path.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment

internal class SendEmailJsHandler: JsNativeMethod.JsMethodHandler<SendEmailReq, Any> {
    override val methodName: String = "sendEmail"

    override fun invoke(data: SendEmailReq, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        // Without a top FragmentActivity the call returns silently, so there is no dialog and no
        // reply.
        val activity = AppUtil.getTopActivity() as? FragmentActivity ?: return

        (Router.navigate("/email/send") as BaseDialogFragment?)?.apply {
            // Arguments are attached before show is called. If the route returns null, this whole
            // block is skipped.
            arguments = Bundle().apply {
                putString("extra_sender_email", data.senderEmail)
                putString("extra_sender_password", data.senderPassword)
                putString("extra_subject", data.subject)
                putString("extra_description", data.description)
                putString("extra_file_path", data.filePath)
            }
            show(activity.supportFragmentManager)
        }
    }
}
