/*
 * Maps integer medal state codes to enum values, falling back to NOT_OBTAIN for any unknown code.
 */
package com.lanlatix.weparty.module.medal.data

enum class MedalStatus(val status: Int) {
    NOT_OBTAIN(0),  // 未获得
    OWN(1),  // 已获得/未佩戴
    EQUIPPED(2); // 已获得/已佩戴

    companion object {
        private val statusMap: Map<Int, MedalStatus> = entries.associateBy { it.status }

        @JvmStatic
        fun getMedalStatusBy(status: Int): MedalStatus {
            // For example, status 5 has no entry in statusMap, so NOT_OBTAIN is returned.
            return statusMap[status] ?: NOT_OBTAIN
        }

    }
}
