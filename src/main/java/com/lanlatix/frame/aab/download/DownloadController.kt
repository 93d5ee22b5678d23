package com.lanlatix.frame.aab.download

import com.lanlatix.frame.aab.FeatureModule

interface DownloadController {
    /** Asks for [module]; it is fetched on the next download. */
    fun downloadModule(module: FeatureModule)

    /** Fetches the modules asked for, on the occasion [type]. */
    fun startDownload(type: DownloadType)
}
