/*
 * Shows tip dialogs on an activity, either for a failed ApiResult or for given text. Nothing
 * appears when the activity is null or not a BaseActivity.
 */
package app.toast

import android.app.Activity
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import platform.ApiResult as Result

object ActivityTipUtils {

/**
 * 错误结果提示
 */
fun showResult(activity: Activity?, rlt: Result<*>) {
    val ac = activity as? BaseActivity
    if (rlt is Result.Failure) {
        val msg = ResourceUtils.getString(R.string.common_failed)
        // An empty server message falls back to the generic failure string. Successful results
        // show nothing.
        val message = if (rlt.error.msg.isNotEmpty()) {
            rlt.error.msg
        } else {
            msg
        }
        ac?.showTipDialog(message)
    }
}


/**
 * The duration defaults to 1500 and goes straight to showTipDialog.
 */
fun showTip(activity: Activity?, tip: String, duration: Long = 1500L) {
    val ac = activity as? BaseActivity
    ac?.showTipDialog(tip, duration)
}
}
