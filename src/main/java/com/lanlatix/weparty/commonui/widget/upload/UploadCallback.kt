package com.lanlatix.weparty.commonui.widget.upload

/** What an [UploadFileAddView] asks of its screen: pick another file, or preview the picked ones from [pos]. */
interface UploadCallback {
    fun onAdd()

    fun onPreview(uriList: ArrayList<String>, pathList: ArrayList<String>, pos: Int)
}
