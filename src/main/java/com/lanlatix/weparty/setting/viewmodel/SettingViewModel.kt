/*
 * Measures and empties the app's internal and external cache folders, with the disk work kept off
 * the main thread. Each call to loadCacheSize returns a new LiveData that gets one value once the
 * walk ends.
 */
package com.lanlatix.weparty.setting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.util.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The settings screen's cache: its size in bytes and clearing it.
 */
class SettingViewModel : BaseViewModel() {

    /**
     * listOfNotNull drops externalCacheDir when it is null, for instance when external storage is
     * not available.
     */
    private fun cacheDirs(): List<File> = listOfNotNull(AppUtil.context.cacheDir, AppUtil.context.externalCacheDir)

    fun loadCacheSize(): LiveData<Long?> {
        val ret = ObservableLiveData<Long?>()
        viewModelScope.launch {
            val size = withContext(Dispatchers.IO) {
                // Only regular files count, so folders add nothing; a folder holding files of 10
                // and 20 bytes gives 30.
                cacheDirs().sumOf { dir -> dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() } }
            }
            ret.setValueSafe(size)
        }
        return ret
    }

    /** Deletes what the cache folders hold; the folders themselves stay. */
    fun clearCache() {
        viewModelScope.launch(Dispatchers.IO) {
            // listFiles gives null for a folder it cannot read, and that folder is then skipped.
            cacheDirs().forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
        }
    }
}
