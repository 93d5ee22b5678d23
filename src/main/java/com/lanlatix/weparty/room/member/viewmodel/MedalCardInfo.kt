/*
 * Carries one member card's data: the user, an optional medal wall, and room presence.
 */
package com.lanlatix.weparty.room.member.viewmodel

import com.lanlatix.weparty.module.medal.data.UserMedalsWallRes
import com.lanlatix.weparty.module.profile.data.UserInfo

data class MedalCardInfo(
    val roomMember: UserInfo,
    val medalsWallRes: UserMedalsWallRes?,
    val userInRoom: Boolean
)
