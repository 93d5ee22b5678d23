package com.lanlatix.weparty.module.family.view

import com.lanlatix.weparty.module.family.data.FamilyRankInfo

/** The avatars that a top family's place shows: its first members' ([FamilyRankInfo.memberInfos]). */
object FamilyTop3AvatarHelper {
    fun buildAvatars(info: FamilyRankInfo): List<String> = info.memberInfos.orEmpty().map { it.url }
}
