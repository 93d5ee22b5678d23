package com.lanlatix.weparty.module.setting

import com.lanlatix.frame.aab.BaseService

/**
 * The setting module's service.
 */
interface ISettingService : BaseService<ISettingService>
