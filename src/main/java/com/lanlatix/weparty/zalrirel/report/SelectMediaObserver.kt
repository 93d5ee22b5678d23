/*
 * Takes media picked through the inherited ImageSelector and puts it into the upload widgets of
 * the UploadReportEvidenceActivity it was built with. Images go to the image list. Videos go to
 * the video list only if they pass a size check.
 */
package com.lanlatix.weparty.zalrirel.report

import androidx.activity.result.ActivityResultRegistry
import app.level.log.ToastHelper
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.widget.upload.UploadItem
import com.lanlatix.weparty.imageselect.ImageSelector
import com.lanlatix.weparty.imageselect.model.MediaInfo
import com.lanlatix.weparty.imageselect.model.MediaType

class SelectMediaObserver(private val activity: UploadReportEvidenceActivity, registry: ActivityResultRegistry): ImageSelector(registry) {

    override fun onMediaSelected(
        source: String,
        isCamera: Int,
        srcPath: String?,
        uri: String?,
        mediaType: MediaType,
        list: List<MediaInfo>?
    ) {
        // Both values are needed to build an UploadItem, so a selection that lacks either one is
        // dropped without any message.
        if (srcPath.isNullOrEmpty() || uri.isNullOrEmpty()) return

        // Media types other than IMAGE and VIDEO fall through both branches, and nothing is added
        // for them.
        if (mediaType == MediaType.IMAGE) {
            activity.binding.imageUpload.addItems(listOf(UploadItem(uri, srcPath)))
        } else if (mediaType == MediaType.VIDEO) {
            // A video over 10 * 1024 KB (10M) is refused with a toast and never added.
            if (FileUtils.fileSize(srcPath) / 1024 > 10 * 1024){
                ToastHelper.showToastText(ResourceUtils.getString(R.string.common_size_limited, "10M"))
                return
            }
            activity.binding.videoUpload.addItems(listOf(UploadItem(uri, srcPath)))
        }
    }

}
