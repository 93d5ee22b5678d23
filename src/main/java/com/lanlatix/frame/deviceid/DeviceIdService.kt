/*
 * Builds, caches and reports the identifiers this app uses for a device, and turns the server's
 * answer into a cached device id. updateDeviceId gathers a locally built id, the stored id from
 * the repository, ANDROID_ID, the wlan0 MAC and two hardware hashes, then sends them through
 * config.report. On success the returned id is cached, saved to DevIdStore and pushed to
 * listeners. On failure the error is pushed instead. getNewDeviceId suspends callers on that
 * notification through a GetDeviceIdListener. Local values such as the serial number, hash id and
 * total memory are read once and kept in fields.
 */
package com.lanlatix.frame.deviceid

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import buffer.DataWriter
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.AppVersionInfo
import com.lanlatix.frame.util.DecorViewModel
import com.lanlatix.frame.util.HashUtil
import com.lanlatix.frame.util.JsonUtils
import com.lanlatix.frame.util.ScreenUtils
import app.config.contract.ConfigListener
import device.DevIdStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import platform.AppConfigs.Debug as DebugEnv
import platform.ApiResult
import platform.ServerError
import java.io.BufferedReader
import java.io.File
import java.io.FileFilter
import java.io.FileReader
import java.net.NetworkInterface
import java.util.UUID

class DeviceIdService(private val config: DeviceIdRepository) : BaseFrame<ConfigListener>(), IDeviceIdService {

    /**
     * Uppercase hex digits indexed by nibble value, used by formatMacAddress.
     */
    companion object {
        private val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')
    }

    /**
     * Id issued by the server, or loaded from DevIdStore; null or empty means it has not been
     * obtained yet.
     */
    private var cachedDeviceId: String? = null
    /**
     * Set while an update coroutine runs, so overlapping updateDeviceId calls become no-ops.
     */
    private var updating: Boolean = false

    /**
     * Lazily read; stays null after a failed read, so the next getSerialNumber call reads again.
     */
    private var serialNumber: String? = null

    /**
     * Locally built id from getDeviceId; once non-null it is never rebuilt.
     */
    private var deviceId: String? = null

    private var oldDeviceId: String? = null

    private var androidId: String? = null

    /**
     * -1 marks "not yet read" for getTotalMemoryCached.
     */
    private var cachedTotalMemory: Long = -1L

    // 匹配 cpu0、cpu1 ... 这类目录
    private val cpuDirFilter = FileFilter { file ->
        val fileName = file.name
        // Accepts only "cpu" followed by digits, so "cpu0" and "cpu12" count as cores while
        // "cpufreq" and "cpuidle" do not.
        if (fileName.startsWith("cpu")) {
            (3 until fileName.length).all { i -> fileName[i] in '0'..'9' }
        } else {
            false
        }
    }

    /**
     * Falls back to the id persisted in DevIdStore when nothing is cached in memory, and caches it
     * through setCachedDeviceId.
     */
    override fun getCachedDeviceId(): String {
        val cachedDeviceId = this.cachedDeviceId
        if (cachedDeviceId.isNullOrEmpty()) {
            setCachedDeviceId(DevIdStore.getDevIdNew())
        }
        return this.cachedDeviceId!!
    }

    override fun getCachedOldDeviceId(): String {
        return oldDeviceId ?: ""
    }

    override fun getCachedDeviceIdOrEmpty(): String {
        return cachedDeviceId ?: ""
    }

    /**
     * Prefers the id held by the repository and only builds a local one through getDeviceId when
     * that is empty.
     */
    override suspend fun getOldDeviceId(): String {
        val key = config.loadDeviceId()
        if (key.isNotEmpty()) {
            return key
        }
        return getDeviceId() ?: ""
    }

    /**
     * Returns at once when a cached id exists. Otherwise it suspends until the next update reports
     * success or failure.
     */
    suspend fun getNewDeviceId(): ApiResult<String> = withContext(coroutineContext) {
        val deviceId = getCachedDeviceId()
        if (deviceId.isNotEmpty()) {
            return@withContext ApiResult.Success(deviceId)
        }
        val self = this@DeviceIdService
        suspendCancellableCoroutine<ApiResult<String>> { cont ->
            val resumed = Ref.BooleanRef()
            // The listener is added before the update starts, so it is already registered when
            // notification happens. If an update is already running, updateDeviceId returns early,
            // but that running update still notifies this listener.
            self.addListener(GetDeviceIdListener(self, cont, resumed))
            self.updateDeviceId()
        }
    }

    /**
     * Flattens getNewDeviceId so any non-success result becomes an empty string.
     */
    override suspend fun getNewDeviceIdErrorEmpty(): String {
        val it = getNewDeviceId()
        return if (it is ApiResult.Success) {
            it.value
        } else {
            ""
        }
    }

    override fun updateDeviceId() {
        launch {
            if (updating) {
                return@launch
            }
            // The flag is checked and set inside the coroutine, so two launched updates are
            // serialised only as far as they run on the same dispatcher.
            updating = true
            // getCachedDeviceId runs first. If it fills the cache with a non-empty id,
            // setCachedDeviceId calls config.clear() before config.loadDeviceId is read two lines
            // below.
            val deviceId = getCachedDeviceId()
            val oldDeviceId = getOldDeviceId()
            this@DeviceIdService.oldDeviceId = oldDeviceId
            val gAid = config.loadDeviceId()
            val androidId = getAndroidIdSecure()
            val mac = getMacAddress()
            val normalHash = DecorViewModel.toDecorString(getNormalDeviceInfoHash())
            val advanceHash = DecorViewModel.toDecorString(getAdvanceDeviceInfoHash())
            AppLogger.i(
                "tag_dev_id",
                "updateDeviceId, deviceId:$deviceId, oldDeviceId:$oldDeviceId, gAid:$gAid, androidId:$androidId, mac:$mac, normalDeviceInfo:$normalHash, advanceDeviceInfo:$advanceHash"
            )
            // The server result decides everything after this point: a success caches and persists
            // the new id and notifies onKeyChanged, while a failure notifies onUpdate with the
            // server error.
            config.report(deviceId, oldDeviceId, gAid, androidId, mac, normalHash, advanceHash).let { rst ->
                if (rst is ApiResult.Success) {
                    if (DebugEnv.isDebug()) {
                        "updateDeviceId, $rst"
                    }
                    val newId = rst.value
                    setCachedDeviceId(newId)
                    DevIdStore.saveDevIdNew(newId)
                    notifyGetDeviceIdSuccess(newId)
                } else if (rst is ApiResult.Failure) {
                    AppLogger.e("tag_dev_id", "updateDeviceId, $rst")
                    notifyGetDeviceIdFailed(rst.error)
                }
            }
            // Reset only after listeners were notified, so a new update cannot start while the
            // previous result is still being delivered.
            updating = false
        }
    }

    /**
     * Builds a hash from ANDROID_ID, serial and hardware data. If neither ANDROID_ID nor the
     * serial is available, it uses a random hash. The result is written to DevIdStore on every
     * call, even when it was already cached.
     */
    override fun getDeviceId(): String? {
        if (deviceId == null) {
            deviceId = buildDeviceIdHash()
            if (deviceId.isNullOrEmpty()) {
                deviceId = generateRandomDeviceId()
            }
        }
        DevIdStore.saveDevId(deviceId ?: "")
        if (DebugEnv.isDebug()) {
            "getDeviceId:$deviceId"
        }
        return deviceId
    }

    fun getAndroidId(): String? {
        if (androidId == null) {
            // A failed read stores "", not null, so the lookup is not retried.
            androidId = try {
                Settings.System.getString(
                    AppUtil.context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            } catch (e: Exception) {
                AppLogger.e("tag_dev_id", "getAndroidId fail, for ${e.message}")
                ""
            }
        }
        if (DebugEnv.isDebug()) {
            "getAndroidId:$androidId"
        }
        return androidId
    }

    @SuppressLint("HardwareIds")
    fun getAndroidIdSecure(): String {
        // Read fresh on every call, unlike getAndroidId.
        val androidId = try {
            Settings.Secure.getString(
                AppUtil.context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
            AppLogger.e("tag_dev_id", "getAndroidId fail, for ${e.message}")
            null
        }
        if (!androidId.isNullOrEmpty()) {
            // This one specific value is treated the same as a missing id and returns "".
            return if ("9774d56d682e549c" != androidId) androidId else ""
        }
        return ""
    }

    /**
     * 获取mac地址
     */
    fun getMacAddress(): String {
        // The all-zero-style locally administered value is treated as no MAC at all.
        val address = formatMacAddress(getWlanMacBytes())
        return if (TextUtils.isEmpty(address) || address == "02:00:00:00:00:00") "" else address
    }

    /**
     * 序列号
     */
    fun getSerialNumber(): String? {
        if (serialNumber == null) {
            serialNumber = readSerialNumber()
        }
        if (DebugEnv.isDebug()) {
            "getSN:$serialNumber"
        }
        return serialNumber
    }

    /**
     * 获取内存总数(Byte)
     */
    fun getTotalMemorySize(): Long {
        // Reads the first line of /proc/meminfo, strips every non-digit and converts kB to bytes.
        // For example, "MemTotal: 3823420 kB" gives 3823420 * 1024. It returns 0 on any failure.
        var totalMemorySize: Long = 0
        try {
            val fr = FileReader("/proc/meminfo")
            val br = BufferedReader(fr, 2048)
            val tmp = br.readLine()
            val meminfo = tmp.substring(tmp.indexOf("MemTotal:"))
            br.close()
            totalMemorySize = meminfo.replace("\\D+".toRegex(), "").toInt().toLong() * 1024
        } catch (e: Exception) {
            AppLogger.exception("tag_dev_id", "getTotalMemorySize", e)
        }
        return totalMemorySize
    }

    /**
     * 获取内存总数
     */
    private fun getTotalMemoryCached(): Long {
        // The first call queries ActivityManager. Later calls return the stored byte count.
        if (cachedTotalMemory != -1L) {
            return cachedTotalMemory
        }
        val info = ActivityManager.MemoryInfo()
        val activityManager = AppUtil.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(info)
        cachedTotalMemory = info.totalMem
        return cachedTotalMemory
    }

    /**
     * 获取内存总数(GB)
     */
    fun getTotalMemoryGb(): Int {
        // Rounds up to whole GiB. The /proc/meminfo fallback is used only when no ActivityManager
        // is available.
        val activityManager = AppUtil.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return if (activityManager != null) {
            val info = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(info)
            bytesToGigabytes(info.totalMem)
        } else {
            bytesToGigabytes(getTotalMemorySize())
        }
    }

    /**
     * 获取数据目录的硬盘总数(GB)
     */
    fun getTotalDiskGb(): Int {
        // Rounds the data partition size up to a power of two in GiB. A 100 GiB partition doubles
        // 1, 2, 4 … until 128 GiB is no longer smaller, giving 128.
        val statFs = StatFs(Environment.getDataDirectory().path)
        val totalBytes = statFs.totalBytes
        var totalGb: Int = 1
        var totalMb: Long = 1073741824L
        while (totalBytes > totalMb) {
            totalMb = totalMb shl 1
            totalGb = totalGb shl 1
        }
        return totalGb
    }

    /**
     * 获取设备id
     * 由AndroidId、SN号、机型、总内存、版本号等信息一起组成
     *
     * @return id
     */
    private fun buildDeviceIdHash(): String? {
        val androidId = getAndroidId() ?: ""
        val serialNumber = getSerialNumber() ?: ""
        val model = Build.MODEL
        val totalMemory = getTotalMemoryCached()
        val version = AppVersionInfo.getVersionInfo()
        // Returning null here makes getDeviceId fall back to generateRandomDeviceId.
        return if (androidId.isEmpty() && serialNumber.isEmpty()) {
            null
        } else {
            val totalInfo = StringBuilder()
            totalInfo.append(androidId)
            totalInfo.append(serialNumber)
            totalInfo.append(model)
            totalInfo.append(totalMemory)
            totalInfo.append(version)
            JsonUtils.hash(totalInfo.toString())
        }
    }

    /**
     * 获取一般设备信息
     */
    private fun getNormalDeviceInfoHash(): Long {
        // 机型,cpu核心数,内存大小,磁盘空间,分辨率信息
        val cpuCores = getCpuCoreCount()
        val totalMemorySizeGb: Int = getTotalMemoryGb()
        val totalDisk = getTotalDiskGb()
        val screenInfo = getScreenInfo()
        // The result is a comma-joined string such as "Pixel,8,4,128,1080x2400 420.0x420.0", built
        // from model, cores, memory GiB, disk GiB and screen.
        val totalInfo = StringBuilder()
        totalInfo.append(Build.MODEL)
        totalInfo.append(",")
        totalInfo.append(cpuCores)
        totalInfo.append(",")
        totalInfo.append(totalMemorySizeGb)
        totalInfo.append(",")
        totalInfo.append(totalDisk)
        totalInfo.append(",")
        totalInfo.append(screenInfo)

        if (DebugEnv.isDebug()) {
            "getNormalDeviceInfoHash, totalInfo:$totalInfo"
        }

        return HashUtil.hashString(totalInfo.toString())
    }

    /**
     * 获取详细设备信息
     */
    private fun getAdvanceDeviceInfoHash(): Long {
        // XOR of two hashes. Without a SensorManager the sensor part is 0, and the result equals
        // the interface-name hash alone.
        return getSensorInfoHash() xor HashUtil.hashString(getNetworkInterfaceNames())
    }

    /**
     * 分辨率信息
     */
    private fun getScreenInfo(): String {
        val windowManager = AppUtil.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val metrics = if (windowManager != null) {
            val displayMetrics = DisplayMetrics()
            val defaultDisplay = windowManager.defaultDisplay
            // Real metrics cover the whole display, including system bar areas. ScreenUtils is
            // used only when no WindowManager is obtained.
            defaultDisplay.getRealMetrics(displayMetrics)
            displayMetrics
        } else {
            ScreenUtils.getMetrics()
        }
        val screenInfo = StringBuilder()
        screenInfo.append(metrics.widthPixels)
        screenInfo.append("x")
        screenInfo.append(metrics.heightPixels)
        screenInfo.append(" ")
        screenInfo.append(metrics.xdpi)
        screenInfo.append("x")
        screenInfo.append(metrics.ydpi)
        return screenInfo.toString()
    }

    /**
     * sensor信息
     */
    private fun getSensorInfoHash(): Long {
        val sensorManager = AppUtil.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return 0L
        // Each sensor's fields are written in list order into one buffer. The same sensors in a
        // different order therefore hash differently.
        val builder = DataWriter(1024)
        val sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL)
        sensorList.forEach {
            builder.writeString(it.name)
            builder.writeString(it.vendor)
            builder.writeInt(it.version)
            builder.writeInt(it.type)
            builder.writeFloat(it.maximumRange)
            builder.writeFloat(it.resolution)
            builder.writeFloat(it.power)
            builder.writeInt(it.minDelay)
        }
        return HashUtil.hashBytes(builder.data(), builder.size())
    }

    /**
     * 获取网络接口的名称
     */
    private fun getNetworkInterfaceNames(): String {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return ""
            val totalInfo = StringBuilder(1024)
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()
                totalInfo.append(networkInterface.name)
                totalInfo.append(',')
            }
            // Drops the trailing comma, so "lo,wlan0," becomes "lo,wlan0". An empty enumeration
            // stays "".
            if (totalInfo.length > 0) {
                totalInfo.setLength(totalInfo.length - 1)
            }
            return totalInfo.toString()
        } catch (e: Exception) {
            AppLogger.exception("tag_dev_id", "getNetworkInterfaceNames", e)
            return ""
        }
    }

    /**
     * 获取cpu核数
     */
    private fun getCpuCoreCount(): Int {
        // listFiles returns null when the directory cannot be listed. The !! then throws, and the
        // catch falls through to availableProcessors.
        try {
            // Get directory containing CPU info
            return File("/sys/devices/system/cpu/").listFiles(cpuDirFilter)!!.size
        } catch (e: Exception) {
            AppLogger.exception("tag_dev_id", "getCPUCores", e)
        }
        return Runtime.getRuntime().availableProcessors()
    }

    // 读取设备序列号
    private fun readSerialNumber(): String? {
        var serialNumber: String? = ""
        try {
            // Queries system properties by reflection in a fixed order: gsm.sn1, ril.serialnumber,
            // ro.serialno, sys.serialnumber, then Build.SERIAL. The first non-empty value wins.
            val clazz = Class.forName("android.os.SystemProperties")
            val getMethod = clazz.getMethod("get", String::class.java)
            if (serialNumber == "") {
                serialNumber = getMethod.invoke(clazz, "gsm.sn1") as? String
                if (serialNumber == null) {
                    serialNumber = ""
                }
            }
            if (serialNumber == "") {
                serialNumber = getMethod.invoke(clazz, "ril.serialnumber") as? String
                if (serialNumber == null) {
                    serialNumber = ""
                }
            }
            if (serialNumber == "") {
                serialNumber = getMethod.invoke(clazz, "ro.serialno") as? String
                if (serialNumber == null) {
                    serialNumber = ""
                }
            }
            if (serialNumber == "") {
                serialNumber = getMethod.invoke(clazz, "sys.serialnumber") as? String
                if (serialNumber == null) {
                    serialNumber = ""
                }
            }
            if (serialNumber == "") {
                serialNumber = Build.SERIAL
            }
            // "unknown" and any exception both end as null, which getSerialNumber then treats as
            // not yet read.
            if (serialNumber == "unknown") {
                serialNumber = null
            }
        } catch (e: Exception) {
            serialNumber = null
        }
        if (DebugEnv.isDebug()) {
            "getSerialNumber:$serialNumber"
        }
        return serialNumber
    }

    private fun getWlanMacBytes(): ByteArray? {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return null
            while (interfaces.hasMoreElements()) {
                val iF = interfaces.nextElement()
                val name = iF.name
                // Only the interface named wlan0 is considered. Without it the result is null, and
                // getMacAddress returns "".
                if (name == "wlan0") {
                    return iF.hardwareAddress
                }
            }
            return null
        } catch (e: Exception) {
            AppLogger.exception("tag_dev_id", "getMacInArray", e)
        }
        return null
    }

    private fun formatMacAddress(macBytes: ByteArray?): String {
        // Anything other than exactly six bytes formats as "". Six bytes give 17 characters: 12
        // hex digits and 5 colons.
        if (macBytes == null || macBytes.size != 6) {
            return ""
        }
        val hexChars = CharArray(17)
        var writeIndex = 0
        for (i in 0 until 6) {
            // Masking after toInt discards sign extension. Byte 0xA3, which is -93 as an Int,
            // yields 'A' from the high nibble and '3' from the low one.
            hexChars[writeIndex++] = HEX_DIGITS[(macBytes[i].toInt() and 0xF0) shr 4]
            hexChars[writeIndex++] = HEX_DIGITS[macBytes[i].toInt() and 0x0F]
            if (i != 5) {
                hexChars[writeIndex++] = ':'
            }
        }
        return String(hexChars)
    }

    // 生成随机id 全局唯一
    private fun generateRandomDeviceId(): String {
        val androidId = UUID.randomUUID()
        val model = Build.MODEL
        val versionInfo = AppVersionInfo.getVersionInfo()
        val timeStamp = System.currentTimeMillis()
        // The random UUID and timestamp make each call produce a different value. getDeviceId
        // caches the first one.
        return JsonUtils.hash("$androidId$model$timeStamp$versionInfo")
    }

    private fun bytesToGigabytes(bytes: Long): Int {
        // Rounds up to whole GiB. 3.5 GiB gives 3 + 1 = 4, while exactly 4 GiB gives 4 because the
        // low 30 bits are zero.
        val totalGb = (bytes shr 30).toInt()
        return totalGb + if ((bytes and ((1 shl 30) - 1L)) == 0L) 0 else 1 // 向上取整
    }

    private fun notifyGetDeviceIdSuccess(deviceId: String) {
        notifyListeners {
            it.onKeyChanged(deviceId)
        }
    }

    private fun notifyGetDeviceIdFailed(error: ServerError) {
        notifyListeners {
            it.onUpdate(error)
        }
    }

    /**
     * Any non-empty value also triggers config.clear(). An empty or null value only updates the
     * field.
     */
    private fun setCachedDeviceId(value: String?) {
        cachedDeviceId = value
        if (!value.isNullOrEmpty()) {
            config.clear()
        }
    }
}
