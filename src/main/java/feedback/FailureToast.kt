package feedback

import app.level.log.ToastHelper
import platform.Result2

/** Shows a failure's message as a toast; a success shows nothing. */
fun Result2<*>.showFailureResult() = ToastHelper.showFailureResult(this)
