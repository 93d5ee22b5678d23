/*
 * Shows toasts for text, string resources and server results, always posting the display onto the
 * UI thread. Each display step chooses between a system toast and a custom toast through
 * ToastManager.useSystemToast(). Result and error helpers build a message, then funnel into
 * showToastText. The short aliases at the end only forward to these helpers.
 */
package app.level.log

import android.widget.Toast
import androidx.annotation.StringRes
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.runOnUiThread
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.toast.ToastManager
import platform.ApiResult
import platform.ServerError

object ToastHelper {

/**
 * Runs inside the runOnUiThread block of showToastText, so the system-or-custom choice is read
 * again on every toast instead of being cached.
 */
private fun showTextToast(text: CharSequence, duration: Int) {
    val toastManager = ToastManager
    if (toastManager.useSystemToast()) {
        toastManager.makeText(AppUtil.getAppContext(), text, duration).show()
    } else {
        toastManager.showCustomToast(text, duration)
    }
}

/**
 * Uses Toast.LENGTH_SHORT as the default duration; the resource overload does the same.
 */
fun showToastText(text: CharSequence) {
    showToastText(text, Toast.LENGTH_SHORT)
}

/**
 * 显示包含文字的Toast
 *
 * @param text 文字
 */
fun showToastText(text: CharSequence, duration: Int) {
    runOnUiThread { showTextToast(text, duration) }
}

/**
 * 显示包含string resource id的Toast
 *
 * @param id string resource id
 */
fun showToastRes(@StringRes id: Int) {
    showToastRes(id, Toast.LENGTH_SHORT)
}

/**
 * 显示包含string resource id的Toast
 *
 * @param id string resource id
 */
fun showToastRes(@StringRes id: Int, duration: Int) {
    runOnUiThread { showToastResNow(id, duration) }
}

/**
 * The system path hands the raw id to makeResText, while the custom path must first resolve it to
 * text with ResourceUtils.getString because showCustomToast takes a CharSequence.
 */
private fun showToastResNow(id: Int, duration: Int) {
    val toastManager = ToastManager
    if (toastManager.useSystemToast()) {
        toastManager.makeResText(AppUtil.getAppContext(), id, duration).show()
    } else {
        toastManager.showCustomToast(ResourceUtils.getString(id), duration)
    }
}

/**
 * Success results show nothing here. For a failure, the generic failed text is used only when the
 * server message is empty.
 */
fun showFailureResult(result: ApiResult<*>) {
    if (result is ApiResult.Failure) {
        showErrorMessage(result.error, ResourceUtils.getString(R.string.common_failed))
    }
}

/**
 * 显示操作结果的Toast。
 *
 * @param result 操作结果
 */
fun showResult(result: ApiResult<*>?) {
    // A null result falls into the else branch and shows the plain failed text. For a failure, the
    // fallback is the failed text formatted with the server code, and it appears only when
    // error.msg is empty.
    when (result) {
        is ApiResult.Success -> {
            showToastText(ResourceUtils.getString(R.string.common_success))
        }
        is ApiResult.Failure -> {
            val errorMsg = ResourceUtils.formatString(R.string.commonui_error_msg, ResourceUtils.getString(R.string.common_failed), result.error.serverCode)
            showErrorMessage(result.error, errorMsg)
        }
        else -> {
            showToastText(ResourceUtils.getString(R.string.common_failed))
        }
    }
}

/**
 * Same effect as showFailureResult, but the caller has already narrowed the result to Failure.
 */
fun showRequestFailure(result: ApiResult.Failure) {
    val errorMsg = ResourceUtils.getString(R.string.common_failed)
    showErrorMessage(result.error, errorMsg)
}

/**
 * 显示错误信息的Toast。
 * 如果错误信息有效则显示错误信息的Toast，如果错误信息为空则显示defaultErrorMessage。
 * 如果defaultErrorMessage也为空或空串，则本函数无任何效果。
 *
 * @param error 错误信息。
 * @param defaultErrorMessage 默认错误信息。仅在error中错误信息为空时才生效。
 */
fun showErrorMessage(error: ServerError, defaultErrorMessage: CharSequence? = null) {
    // A non-empty message with a non-zero code goes through the commonui_error_msg format with
    // both values; with code 0 the message is shown bare, for example msg "Busy" and code 0 shows
    // just "Busy".
    if (error.msg.isNotEmpty()) {
        if (error.serverCode != 0) {
            val msg = ResourceUtils.formatString(
                R.string.commonui_error_msg,
                error.msg,
                error.serverCode
            )
            showToastText(msg)
        } else {
            showToastText(error.msg)
        }
    } else if (!defaultErrorMessage.isNullOrEmpty()) {
        showToastText(defaultErrorMessage)
    }
}

/**
 * Every alias from here on forwards its arguments unchanged, so all of them end up on the same
 * UI-thread path.
 */
fun postToastRes(@StringRes id: Int, duration: Int) = showToastRes(id, duration)

fun showToast(@StringRes id: Int, duration: Int) = showToastRes(id, duration)

fun showToast(result: ApiResult<*>?) = showResult(result)

fun showFailure(result: ApiResult<*>) = showFailureResult(result)

fun showFailureToast(result: ApiResult<*>) = showFailureResult(result)
}
