package com.lanlatix.frame.statistics.report

import android.os.Bundle

/** Puts event params into the Bundle that the analytics SDKs take, each by its own type. */
object ReportBundles {
    fun putEntry(entry: Map.Entry<String, Any>, bundle: Bundle) {
        when (val value = entry.value) {
            is String -> bundle.putString(entry.key, value)
            is Int -> bundle.putInt(entry.key, value)
            is Long -> bundle.putLong(entry.key, value)
            is Double -> bundle.putDouble(entry.key, value)
            is Float -> bundle.putFloat(entry.key, value)
            is Boolean -> bundle.putBoolean(entry.key, value)
            else -> bundle.putString(entry.key, value.toString())
        }
    }
}
