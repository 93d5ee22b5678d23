package com.lanlatix.frame.storage.file

import com.lanlatix.weparty.storage.file.FilePath

/** The folder that downloaded effects are kept in. */
fun getStorageDir(): String = FilePath.getEffectDir()

/** The folder that photos the user takes or clips are kept in; null when it can't be made. */
fun photoDirPath(): String? = java.io.File(com.lanlatix.frame.util.AppUtil.context.filesDir, "photo").takeIf { it.isDirectory || it.mkdirs() }?.path

/** The folder of files kept only for a while (a photo being taken); null when it can't be made. */
fun tempDirPath(): String? = java.io.File(com.lanlatix.frame.util.AppUtil.context.cacheDir, "temp").takeIf { it.isDirectory || it.mkdirs() }?.path
