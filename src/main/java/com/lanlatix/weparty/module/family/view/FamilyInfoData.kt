package com.lanlatix.weparty.module.family.view

import com.lanlatix.weparty.module.profile.decorate.data.AvatarFrame

/** A family as FamilyInfoView shows it: its cover and frame, name, members of the limit and level. */
data class FamilyInfoData(
    val id: Long,
    val uid: Long,
    val coverUrl: String,
    val name: String,
    val memberNum: Int,
    val memberNumLimit: Int,
    val tag: String,
    val familyLevel: Int,
    val rank: Int,
    val avatarFrame: AvatarFrame?,
)
