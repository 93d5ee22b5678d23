package com.lanlatix.weparty.module.setting

/**
 * The settings part's service; its implementation holds the region requests.
 */
interface ISettingService {
    fun getSettingService(): ISettingService
}
