package com.lanlatix.weparty.commonui.widget.upload

/** One picked file of an [UploadFileAddView]: its content [uri] and its local file path. */
data class UploadItem(val uri: String, val filePath: String?) {
    fun path(): String? = filePath
}
