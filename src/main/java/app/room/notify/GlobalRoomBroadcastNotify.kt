package app.room.notify

import com.lanlatix.weparty.module.room.data.NorvoVoNotify
import com.google.gson.annotations.SerializedName

/**
 * 全平台房间广播通知
 */
data class GlobalRoomBroadcastNotify(
    @SerializedName("seqid") val seqId: Long,
    @SerializedName("broadcastUri") val broadcastUri: String,
    @SerializedName("giftSendNotify") val giftSendNotify:GiftSendNotify? = null,
    @SerializedName("lotteryRewardNotify") val lotteryRewardNotify: LotteryRewardNotify? = null,
    @SerializedName("roomRedPacketQueueNotify") val roomRedPacketQueueNotify: RoomRedPacketQueueNotify? = null,
    @SerializedName("inviteRewardNotify") val inviteRewardNotify: InviteRewardNotify? = null,
    @SerializedName("ramadanGiftSendNotify") val briroNixNotify: BriroNixNotify? = null,
    @SerializedName("superGiftRewardNotify") val superGiftRewardNotify: SuperGiftRewardNotify? = null,
    @SerializedName("rtcChangedNotify") val rtcChangedNotify: RtcChangedNotify? = null,
    @SerializedName("familyTopRoomNotify") val topFamilyRoomNotify: TopFamilyRoomNotify? = null,
    @SerializedName("flagRaisingNotify") val flagRaisingNotify: FlagRaisingNotify? = null,
    @SerializedName("wordCupPointsReachThresholdNotify")val wordCupPointsReachThresholdNotify: WordCupPointsReachThresholdNotify? = null,
    @SerializedName("userReportedNotify")val userReportedNotify: UserReportNotify? = null,
    @SerializedName("commonGlobalRoomBroadcastNotify")val commonGlobalRoomBroadcastNotify: RoomBroadcastNotify? = null,
    @SerializedName("levelUpOtherNotify")val levelUpOtherNotify: LevelUpOtherNotify? = null,
    @SerializedName("galsaBexInfo")val norvoVoNotify: NorvoVoNotify? = null,
    @SerializedName("teenPattiRewardNotify")val teenPattiRewardNotify: GameRewardNotify? = null,
    @SerializedName("goodsSendNotify")val goodsSendNotify: GoodsSendNotify? = null,
    @SerializedName("congratulateUserLevelUpNotify")val congratulateUserLevelUpNotify: RoomUserLevelUpNotify? = null,
    @SerializedName("dragonTigerFightRewardNotify")val dragonTigerFightRewardNotify: DragonTigerFightRewardNotify? = null
){
    // Attached after construction; not part of equals/hashCode/toString
    var status: LotteryActivityBroadcastNotify? = null
    // Like status, this can still be filled by Gson from a JSON key named "extraInfo", because it
    // has no @SerializedName; renaming it changes that key. Several wire keys above differ from
    // their property names (for example "galsaBexInfo" feeds norvoVoNotify), so match on the
    // annotation, not the name.
    var extraInfo: DailyRechargeRewardBroadcastNotify? = null
}
