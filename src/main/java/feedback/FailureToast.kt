package feedback

import app.level.log.ToastHelper
import platform.ApiResult

/** Shows a failure's message as a toast; a success shows nothing. */
fun ApiResult<*>.showFailureResult() = ToastHelper.showFailureResult(this)
