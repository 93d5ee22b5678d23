package storageconfig

import android.util.Log
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.log.Logger
import com.lanlatix.weparty.App
import logconfig.AppLogLogger

/** Where the key-value storage reports its errors (a damaged file, a failed check). */
interface StorageReporter {
    fun report(data: Map<String, Any?>)
}

/**
 * The app's settings of the key-value storage (MMKV): its log goes to the app log, its errors are
 * reported with the device id, and its files stay in MMKV's own folder.
 */
open class StorageConfig {
    open fun getLogger(): Logger = AppLogLogger

    open fun getDeviceId(): String = App.instance.deviceIdService.getCachedDeviceIdOrEmpty()

    open fun getReporter(): StorageReporter = object : StorageReporter {
        override fun report(data: Map<String, Any?>) = AppLogger.logErrorText("tag_storage_sp", data.toString())
    }

    /** Null keeps MMKV's own folder. */
    open fun getRootDir(): String? = null
}

/**
 * The storage's settings until the app sets its own: the log goes to Logcat and nothing is
 * reported.
 */
class DefaultStorageConfig : StorageConfig() {
    override fun getLogger(): Logger = object : Logger {
        override fun logD(tag: String, message: String) {
            Log.d(tag, message)
        }

        override fun logI(tag: String, message: String) {
            Log.i(tag, message)
        }

        override fun logE(tag: String, message: String, t: Exception?) {
            Log.e(tag, message, t)
        }
    }

    override fun getDeviceId(): String = ""

    override fun getReporter(): StorageReporter = object : StorageReporter {
        override fun report(data: Map<String, Any?>) {
            Log.e("tag_storage_sp", data.toString())
        }
    }
}
