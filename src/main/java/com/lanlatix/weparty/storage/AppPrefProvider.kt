package com.lanlatix.weparty.storage

/**
 * Names the preferences file that AppPref keeps its values in.
 */
object AppPrefProvider : () -> String {
    override fun invoke(): String = "app_pref"
}
