/*
 * Contract for a setup step that runs against the Application instance.
 */
package com.lanlatix.weparty.network

import android.app.Application

/**
 * Application 初始化接口
 */
interface ApplicationInitializer {
    fun initialize(app: Application)
}
