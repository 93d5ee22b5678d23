/*
 * Pairs one translation result with a user's profile info.
 */
package com.lanlatix.weparty.module.language

import com.lanlatix.weparty.module.profile.data.UserInfo

data class VoiceTranslateItemData(
    val translateData: TranslateSingleData,
    val userInfo: UserInfo
)
