package com.lanlatix.weparty.zalvovo.data

import app.room.notify.Notification
import com.google.gson.annotations.SerializedName

/** ROOM_GAME_INVITE: [inviterUid] invites [inviteeUid] to the game [gameId] on the seats of [roomId]. */
data class GameInviteNotify(
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("gameId") val gameId: Long,
    @SerializedName("inviterUid") val inviterUid: Long,
    @SerializedName("inviteeUid") val inviteeUid: Long
) : Notification
