package com.lanlatix.frame.storage.file

import com.lanlatix.weparty.storage.file.FilePath

/** The folder that downloaded effects are kept in. */
fun getStorageDir(): String = FilePath.getEffectDir()
