/*
 * Decides whether the device is weak and, only for weak devices, whether memory use is high.
 * isWeakDevice works out its verdict once, from a model list or from hardware figures, and keeps
 * it in checked and weak for every later call. isMemoryLow asks isWeakDevice first and reads
 * system memory only when that returns true. bytesToMb converts bytes both for logging and for the
 * memory figures.
 */
package app.perf

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.SystemClock
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.DeviceInfo
import java.util.Locale

object PerfChecker {
  private var checked = false
  private var weak = false

  private val blacklistedModels = arrayOf(
    "SM-J327T1",
    "Infinix-X521",
    "ASUS_T00J",
    "SM-J120H",
    "itel L6502",
  )

  fun isMemoryLow(): Boolean {
    if (!isWeakDevice()) {
      return false
    }

    val memoryInfo = ActivityManager.MemoryInfo()
    (AppUtil.app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).run {
      getMemoryInfo(memoryInfo)
    }
    val availableMemory = memoryInfo.availMem
    val totalMem: Long =
      memoryInfo.totalMem
    val useMemory: Long = totalMem - availableMemory
    AppLogger.logInfoText(
      "tag_performance",
      "availableMemory:${bytesToMb(availableMemory)}M, totalMem:${
        bytesToMb(
          totalMem
        )
      }M, useMemory:${bytesToMb(useMemory)}}"
    )
    // Memory counts as low at two thirds used. With 3000 MB total and 900 MB free, 2100 MB is
    // used, which passes the 2010 MB mark.
    return useMemory >= totalMem * 0.67
  }

  fun bytesToMb(bytes: Long) : Float{
    // Locale.US keeps a dot as the decimal separator, so toFloat can parse the text. For example,
    // 1572864 bytes gives "1.50", which becomes 1.5.
    val res = String.format(Locale.US,"%.2f", (bytes / 1024f / 1024))
    return res.toFloat()
  }

  fun isWeakDevice(): Boolean {
    if (checked) return weak
    // A listed model is marked weak without reading any hardware figures.
    if (blacklistedModels.contains(Build.MODEL)) {
      checked = true
      weak = true
      AppLogger.logInfoText("tag_performance", "isWeakDevice, model in BLACKLIST")
      return weak
    }
    val startTime = SystemClock.elapsedRealtime()
    val totalMemory = DeviceInfo.totalMemory()
    val memorySize: Float = bytesToMb(totalMemory)
    val memoryEnough = memorySize.toDouble() in 1.0..2560.0
    val numberOfCPUCores = DeviceInfo.cpuCoreCount()

    val cpuMaxFreqKHz = DeviceInfo.cpuMaxFreqKHz()
    val costTime = SystemClock.elapsedRealtime() - startTime
    AppLogger.logInfoText("tag_performance", "checkWeakDeviceCost:${costTime}")
    checked = true
    // A value of -1 from DeviceInfo makes that condition false.
    val cpuCoresEnough = numberOfCPUCores != -1 && (numberOfCPUCores <= 6)
    val cpuMaxFreqEnough = cpuMaxFreqKHz != -1 && (cpuMaxFreqKHz <= 2000000L)
    // && binds before ||. The device is weak if it has 1–2560 MB, or if it has at most 6 cores and
    // at most 2000000 kHz. A 4096 MB, 8-core device is not weak.
    weak = (memoryEnough || cpuCoresEnough && cpuMaxFreqEnough)
    AppLogger.logInfoText(
      "tag_performance",
      "isWeakDevice:${weak}, totalMem:${memorySize}M,numberOfCPUCores:${numberOfCPUCores},cpuMaxFreqKHz:${cpuMaxFreqKHz}"
    )
    return weak
  }

}
