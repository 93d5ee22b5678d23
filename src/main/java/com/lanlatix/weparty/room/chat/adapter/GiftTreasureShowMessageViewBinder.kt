package com.lanlatix.weparty.room.chat.adapter

import app.room.member.MemberDataSource
import app.room.member.RoomPermissions
import com.lanlatix.weparty.room.R
import listener.AvatarClickListener

/** The message that a user's gift treasure shows in the room. */
class GiftTreasureShowMessageViewBinder(l: AvatarClickListener, memberInfoLister: MemberDataSource, memberRoomRoleLister: RoomPermissions) :
    GiftTreasureMessageViewBinder(l, memberInfoLister, memberRoomRoleLister, R.string.room_chat_gift_treasure_show)
