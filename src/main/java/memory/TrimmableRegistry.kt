/*
 * Keeps a list of memory trimmables and passes Android trim levels on to them. trimMemory turns a
 * ComponentCallbacks2 level into a MemoryTrimType and calls trim on each registered object. Levels
 * below TRIM_MEMORY_RUNNING_LOW trigger nothing.
 */
package memory

import android.content.ComponentCallbacks2
import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry

/**
 * 将系统的内存裁剪级别转发给已注册的 [com.facebook.common.memory.MemoryTrimmable]
 */
class TrimmableRegistry : MemoryTrimmableRegistry {
    private val trimmables = ArrayList<MemoryTrimmable>()

    override fun registerMemoryTrimmable(trimmable: MemoryTrimmable) {
        // Duplicates are allowed: an object registered twice is trimmed twice, and each unregister
        // removes one occurrence.
        trimmables.add(trimmable)
    }

    override fun unregisterMemoryTrimmable(trimmable: MemoryTrimmable) {
        trimmables.remove(trimmable)
    }

    fun trimMemory(level: Int) {
        // The background check must come first because TRIM_MEMORY_BACKGROUND (40) is above
        // TRIM_MEMORY_RUNNING_LOW (10). For example, level 80 maps to OnAppBackgrounded, 15 maps
        // to the foreground low-memory type, and 5 maps to nothing.
        val fresoLevel = when {
            level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> MemoryTrimType.OnAppBackgrounded
            level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW -> MemoryTrimType.OnSystemLowMemoryWhileAppInForeground
            else -> null
        }
        fresoLevel?.let { l -> trimmables.forEach { it.trim(l) } }
    }
}
