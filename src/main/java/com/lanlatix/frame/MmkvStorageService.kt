/*
 * Replaces SharedPreferences with MMKV-backed instances and sends MMKV's log and error callbacks
 * to the configured logger and reporter. getPreferences starts MMKV lazily through initialize.
 * initialize loads MMKV's native libraries through NativeLibLoader, uses an optional root
 * directory and registers this object as MMKV's handler. The first time each name is opened in
 * this instance, its data is copied from the given SharedPreferences into MMKV and the original is
 * cleared. Logger, reporter, device id and root directory all come from a StorageConfig held in
 * the companion.
 */
package com.lanlatix.frame

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.SystemClock
import com.lanlatix.frame.storage.constant.Action
import com.lanlatix.frame.storage.constant.Type
import com.lanlatix.frame.storage.sp.waitkiller.StorageRecovery
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.NativeLibLoader
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVHandler
import com.tencent.mmkv.MMKVLogLevel
import com.tencent.mmkv.MMKVRecoverStrategic
import mmkvprefs.MmkvSharedPreferences
import org.lsposed.hiddenapibypass.HiddenApiBypass
import app.prefs.PrefsProvider
import storageconfig.DefaultStorageConfig
import storageconfig.StorageConfig

class MmkvStorageService : PrefsProvider, MMKVHandler {
    /**
     * Three states: null means no run of initialize has finished, true means MMKV started, and
     * false means startup threw. getPreferences calls initialize only while this is null, so a
     * failed start is not retried.
     */
    @Volatile
    private var initialized: Boolean? = null

    /**
     * Names already migrated by this instance. Access is guarded by synchronizing on the set
     * itself, so two threads opening the same name for the first time import it only once.
     */
    private val importedNames = HashSet<String>()

    /**
     * With no context this returns before touching initialized, which stays null, so the next
     * getPreferences call tries again.
     */
    fun initialize() {
        val context: Context? = AppUtil.getContext()
        if (context == null) {
            storageConfig.getLogger().logE("tag_storage_sp", "init, ctx is null")
            return
        }
        try {
            // Sends MMKV's native library loading through NativeLibLoader instead of MMKV's
            // default loader.
            val libLoader: MMKV.LibLoader = object : MMKV.LibLoader {
                override fun loadLibrary(libName: String) {
                    MmkvStorageService.loadLibrary(libName)
                }
            }
            // A null or empty root dir leaves MMKV at its default location. Otherwise files go
            // under the configured directory, which is read only here.
            if (storageConfig.getRootDir().isNullOrEmpty()) {
                MMKV.initialize(context, libLoader)
            } else {
                MMKV.initialize(context, storageConfig.getRootDir(), libLoader)
            }
            // Registering this handler turns on the log redirect and the CRC and file length
            // callbacks below.
            MMKV.registerHandler(this)
            initialized = true
        } catch (tr: Throwable) {
            storageConfig.getLogger().logE("tag_storage_sp", "init, e:$tr")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                HiddenApiBypass.addHiddenApiExemptions("")
            }
            StorageRecovery.getInstance(context).spFiles().clearAll()
            // With false, every later getPreferences call returns the original SharedPreferences
            // unchanged.
            initialized = false
        }
        storageConfig.getLogger().logD("tag_storage_sp", "init, isInit:$initialized")
    }

    /**
     * Returning true makes MMKV pass its log output to mmkvLog instead of writing it itself.
     */
    override fun wantLogRedirecting(): Boolean {
        return true
    }

    /**
     * Only error-level messages are reported, as a map tagged with the MMKV action and LOG_ERROR
     * type, with null fields replaced by empty strings. The other listed levels only go to the
     * logger, and any other level, including null, is dropped.
     */
    override fun mmkvLog(level: MMKVLogLevel?, file: String?, line: Int, functionName: String?, msg: String?) {
        when (level) {
            MMKVLogLevel.LevelError -> {
                val map = mapOf(
                    "action" to Action.MMKV.action,
                    "type" to Type.LOG_ERROR.type,
                    "file" to (file ?: ""),
                    "line" to line.toString(),
                    "function" to (functionName ?: ""),
                    "message" to (msg ?: ""),
                    "device_id" to storageConfig.getDeviceId(),
                )
                storageConfig.getReporter().report(map)
                storageConfig.getLogger().logE("tag_storage_sp",
                    "mmkvLog, file:$file line:$line function:$functionName msg:$msg"
                )
            }

            MMKVLogLevel.LevelInfo -> {
                storageConfig.getLogger().logI("tag_storage_sp",
                    "mmkvLog, file:$file line:$line function:$functionName msg:$msg"
                )
            }

            MMKVLogLevel.LevelDebug -> {
                storageConfig.getLogger().logI("tag_storage_sp",
                    "mmkvLog, file:$file line:$line function:$functionName msg:$msg"
                )
            }

            MMKVLogLevel.LevelWarning -> {
                storageConfig.getLogger().logD("tag_storage_sp",
                    "mmkvLog, file:$file line:$line function:$functionName msg:$msg"
                )
            }

            else -> {}
        }
    }

    /**
     * Reports the CRC failure with the instance id and device id, then tells MMKV to discard that
     * instance's data rather than try to recover it.
     */
    override fun onMMKVCRCCheckFail(mmapId: String?): MMKVRecoverStrategic {
        val map = mapOf(
            "action" to Action.MMKV.action,
            "type" to Type.CRC_CHECK_FAIL.type,
            "mmap_id" to (mmapId ?: ""),
            "device_id" to storageConfig.getDeviceId(),
        )
        storageConfig.getReporter().report(map)
        return MMKVRecoverStrategic.OnErrorDiscard
    }

    /**
     * Same report-and-discard handling as the CRC case, tagged FILE_LENGTH_ERROR.
     */
    override fun onMMKVFileLengthError(mmapId: String?): MMKVRecoverStrategic {
        val map = mapOf(
            "action" to Action.MMKV.action,
            "type" to Type.FILE_LENGTH_ERROR.type,
            "mmap_id" to (mmapId ?: ""),
            "device_id" to storageConfig.getDeviceId(),
        )
        storageConfig.getReporter().report(map)
        return MMKVRecoverStrategic.OnErrorDiscard
    }

    @SuppressLint("CommitPrefEdits")
    override fun getPreferences(name: String, mode: Int, sp: SharedPreferences): SharedPreferences {
        if (initialized == null) {
            initialize()
        }
        return if (initialized == true) {
            val mmkv = MMKV.mmkvWithID(name, mode)
            val replace = MmkvSharedPreferences(mmkv)
            // 首次打开时将原 SharedPreferences 数据迁移到 MMKV，并清空原文件
            synchronized(importedNames) {
            if (!importedNames.contains(name)) {
                // The name is recorded before importing, so if importFrom throws, this instance
                // will not try that name's migration again.
                importedNames.add(name)
                val start = SystemClock.elapsedRealtime()
                replace.importFrom(sp)
                // Clearing the source after copying leaves the data only in MMKV; apply writes the
                // clear asynchronously.
                sp.edit().clear().apply()
                // elapsedRealtime is in milliseconds, so cost is the migration time in ms.
                val cost = SystemClock.elapsedRealtime() - start
                storageConfig.getLogger().logD("tag_storage_sp",
                    "hookSharedPreferences, name:$name, import time:$cost")
            }
            }
            replace
        } else {
            sp
        }
    }

    companion object {
        private fun loadLibrary(libName: String) {
            NativeLibLoader.load(libName)
        }

        /**
         * Shared by every instance through the companion and replaced only by setStorageConfig.
         * The root dir takes effect only if set before initialize runs.
         */
        private var storageConfig: StorageConfig = DefaultStorageConfig()

        fun setStorageConfig(config: StorageConfig) {
            storageConfig = config
        }
    }

}
