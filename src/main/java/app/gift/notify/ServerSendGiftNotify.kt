package app.gift.notify

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

/**
 * 服务器下发的礼物通知
 * @param roomId Id of the room
 * @param fromUid UID of the gift sender
 * @param toUidList UIDs of the receivers
 * @param giftId Id of the gift
 * @param count gift count
 * @param notifyUserInfo Information about users to be notified
 * @param combo The number of combos of the gift
 * @param comboFlag The combo id of the gift
 * @param fromScene source scene
 * @param receiverCount number of receivers
 * @param extraInfo extra information
 * @param giftScene 礼物场景
 */
data class ServerSendGiftNotify(
    @Must
    @SerializedName(value = "roomId")
    val roomId: Long,

    @Must
    @SerializedName(value = "sender")
    val fromUid: Long,

    @Must
    @SerializedName(value = "receivers")
    val toUidList: List<Long>,

    @Must
    @SerializedName(value = "giftId")
    val giftId: Long,

    @Must
    @SerializedName(value = "giftCount")
    val count: Int,

    @GsonNullable
    @SerializedName(value = "notifyUserInfo")
    val notifyUserInfo: Map<Long, UserInfo>? = null,

    @SerializedName(value = "giftComboCount")
    val combo: Int = 0,

    @GsonNullable
    @SerializedName(value = "giftComboId")
    val comboFlag: String?,

    @GsonNullable
    @SerializedName(value = "fromScene")
    val fromScene: Int?,

    @GsonNullable
    @SerializedName(value = "receiverCount")
    val receiverCount: Int? = null,

    @GsonNullable
    @SerializedName(value = "extraInfo")
    val extraInfo: GiftSendNotifyExtraInfo?,

    @GsonNullable
    @SerializedName(value = "giftScene")
    val giftScene: Int
)
