package com.lanlatix.weparty.gift.data

import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.gift.data.PackageGrabRecord
import com.lanlatix.weparty.module.gift.data.TreasurePackageInfo

/** The body of redpacket/boxGift/room_redpackets: the treasure gifts of a room. */
data class GetRoomGiftTreasureReq(@SerializedName("roomId") val roomId: Long)

/** The treasure gifts that wait in a room. */
data class RoomRedPackets(@SerializedName("redPackets") val redPackets: List<TreasurePackageInfo>? = null)

/** The body of redpacket/boxGift/grab_records: who opened the treasure gift [redPacketId]. */
data class GetGiftTreasureGrabRecordReq(@SerializedName("redPacketId") val redPacketId: String)

/** The openings of a treasure gift. */
data class PacketGrabRecordRes(@SerializedName("records") val records: List<PackageGrabRecord>? = null)
