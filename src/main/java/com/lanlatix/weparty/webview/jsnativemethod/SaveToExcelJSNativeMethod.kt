/*
 * Handles saveToExcel by passing the page's file name, sheet name and rows to the Excel module on
 * a main-dispatcher coroutine. The page is answered with the generated file path, or with a client
 * error.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.weparty.module.excel.ExcelModule
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import platform.ApiResult

data class SaveToExcelRes(@SerializedName("path") val path: String)

/** Writes the page's table to a spreadsheet file and tells the page where it is. */
class SaveToExcelJSNativeMethod : JsNativeMethod.JsMethodHandler<SaveToExcelReq, SaveToExcelRes> {
    override val methodName: String = "saveToExcel"

    override fun invoke(data: SaveToExcelReq, callback: JsBridgeCallbacks.JsCallback<SaveToExcelRes>?) {
        // The coroutine has its own scope, tied to no screen, so the answer is sent even after the
        // page's host goes away.
        CoroutineScope(Dispatcher.main).launch {
            when (val result = ExcelModule.generateExcel(data.fileName, data.sheetName, data.data)) {
                is ApiResult.Success -> callback?.onSuccess(SaveToExcelRes(result.value))
                is ApiResult.Failure -> callback?.onError(JSResponse.JSError.CLIENT_ERROR)
            }
        }
    }
}
