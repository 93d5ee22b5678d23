/*
 * Gson-mapped blessing config with one Float interval and a Double constant RATE on the companion
 * object.
 */
package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.SerializedName

/**
 * description: 系统配置情侣祝福信息
 */
data class CoupleMarryBlessingConfig(
    // 祝福收益时间间隔
    @SerializedName("bless_time")
    val blessTime: Float
) {
    companion object {
        val RATE = 1.1
    }
}
