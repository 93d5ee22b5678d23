package com.lanlatix.frame.aab

import com.lanlatix.frame.aab.download.DownloadController
import com.lanlatix.frame.aab.download.DownloadType
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The feature modules' code ships in this build, so there is no store to fetch them from: a
 * download of the modules asked for is their install.
 */
internal class StoreDownloadController : DownloadController {
    private val requested = CopyOnWriteArraySet<FeatureModule>()

    override fun downloadModule(module: FeatureModule) {
        requested.add(module)
        startDownload(DownloadType.REQUEST)
    }

    override fun startDownload(type: DownloadType) {
        requested.forEach { module ->
            AAB.logDebug(TAG, "startDownload, type:$type, module:${module.name}")
            AAB.installModule(module)
            requested.remove(module)
        }
    }

    private companion object {
        const val TAG = "tag_aab"
    }
}
