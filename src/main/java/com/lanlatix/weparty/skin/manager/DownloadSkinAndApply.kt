/*
 * Applies a skin, downloading its file only when needed. An id of -1, an empty url or a file
 * already present at the resolved path all notify readiness at once.
 */
package com.lanlatix.weparty.skin.manager

import com.lanlatix.frame.log.AppLog
import com.lanlatix.frame.util.FileUtil
import skinmodel.SkinInfo

internal fun SkinManager.downloadSkinAndApply(skinInfo: SkinInfo) {
    if (skinInfo.id == -1L) {
        runNotifySkinResourceReady(skinInfo)
        return
    }
    if (skinInfo.url.isEmpty()) {
        runNotifySkinResourceReady(skinInfo)
        return
    }
    // Already downloaded: apply without downloading again
    if (FileUtil.isFileExists(SkinManager.resolvePath(skinInfo.id, skinInfo.fileName))) {
        runNotifySkinResourceReady(skinInfo)
        return
    }
    // Otherwise the skin is reported ready only after the download succeeds; a failed download is
    // logged and nothing else is notified.
    runAddDownloadSkinTask(skinInfo, {
        runNotifySkinResourceReady(skinInfo)
    }, {
        AppLog.e("tag_skin_download", "downloadSkin fail, $skinInfo, error:$it")
    })
}
