package com.lanlatix.frame.storage.constant

/** The "action" of a storage report: which store it is about. */
enum class Action(val action: String) {
    MMKV("mmkv")
}
