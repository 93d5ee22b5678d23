/*
 * Holds one room's data as read from JSON, compares two rooms for list diffing, and copies itself
 * through an Android Parcel. writeToParcel and WPRoomInfoCreator.createFromParcel must handle the
 * same fields in the same order, because the parcel carries values only, with no keys. The
 * nullable admin list and the nested MelsaLorInfo are each preceded by an int presence flag that
 * the reader checks before reading them.
 */
package com.lanlatix.weparty.module.room.data

import android.os.Parcel
import android.os.Parcelable
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.module.room.sdk.data.RoomType
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

/**
 * memberCount, rocketUrl, familyCoverBorder, isNewRoom, ownerFlag and ownerName have no defaults,
 * so every direct construction must supply them; the creator passes all 24 arguments by position.
 */
data class WPRoomInfo(
    /**房间ID*/
    @Must
    @SerializedName("roomId")
    val roomId: Long = 0,
    /**该房间的房主UID*/
    @Must
    @SerializedName("owner")
    val ownerUid: Long = 0,
    /** 房间名称 */
    @Must
    @SerializedName("name")
    var roomName: String = "",
    /** 房间封面 */
    @Must
    @SerializedName("picurl")
    var roomCoverUrl: String = "",
    /** 房间类型，参见[RoomType] */
    @SerializedName("roomType")
    var roomType: Int = RoomType.CHAT.type,
    /**房间公告*/
    @SerializedName("notice")
    var roomNotice: String = "",
    /**房间背景图片*/
    @SerializedName("themeImg")
    var themeImg: String? = null,
    /**房间是否有密码*/
    @SerializedName("setPassword")
    var setPassword: Boolean = false,
    /**本人进入该房间的时间*/
    var joinedRoomTime: Long = 0,
    /** 房间管理员列表 */
    @SerializedName("adminList")
    var adminList: List<Long>? = null,
    /** 房间管理员最大数量，默认5个 */
    @SerializedName("maxAdminNum")
    val maxAdminNum: Int = 5,
    /**房间内用户的数量*/
    @SerializedName("persons")
    val memberCount: Long,
    /**是否正在玩Super Winner*/
    @SerializedName("playingSuperWinner")
    var playingSuperWinner: Boolean = false,
    /**PK标识*/
    @SerializedName("pkIcon")
    var pkIcon: Boolean = false,
    /** 房间火箭图标 */
    @SerializedName("roomRocketUrl")
    var rocketUrl: String,
    /** 家族封面边框 */
    @SerializedName("familyCoverBorder")
    var familyCoverBorder: String,
    /** 是否为新房间 */
    @SerializedName("isNew")
    var isNewRoom: Boolean,
    /** 房间房主国旗 */
    @SerializedName("ownerFlag")
    var ownerFlag: String,
    /** 房间房主昵称 */
    @SerializedName("ownerName")
    var ownerName: String,
    /**房间所有者性别*/
    @SerializedName("ownerGender")
    var ownerGender: Int = Gender.NO_INIT.gender,
    /**房间主题资源包*/
    @GsonNullable
    @SerializedName("themeDynamicResource")
    var themeDynamicResource: String? = null,
    /**房间主题扩展信息*/
    @GsonNullable
    @SerializedName("themeExtraConfigInfo")
    var themeExtraConfigInfo: String? = null,
    @SerializedName("gameMode")
    val gameMode: Int = RoomMicMode.ROOM_MIC_NORMAL.modeId,
    @GsonNullable
    @SerializedName("melsaLorInfo")
    val melsaLorInfo: MelsaLorInfo? = null
) : Parcelable, RoomDiffItem {

    // The cast throws if newItem is a different RoomDiffItem type. Only twelve fields are
    // compared, so two rooms that differ only in setPassword, adminList, themeImg or gameMode
    // still count as having the same contents.
    override fun areContentsTheSame(newItem: RoomDiffItem): Boolean {
        newItem as WPRoomInfo
        return roomId == newItem.roomId
                && roomCoverUrl == newItem.roomCoverUrl
                && roomName == newItem.roomName
                && ownerUid == newItem.ownerUid
                && roomNotice == newItem.roomNotice
                && memberCount == newItem.memberCount
                && playingSuperWinner == newItem.playingSuperWinner
                && pkIcon == newItem.pkIcon
                && rocketUrl == newItem.rocketUrl
                && ownerFlag == newItem.ownerFlag
                && ownerName == newItem.ownerName
                && ownerGender == newItem.ownerGender
    }

    // Returns 0 because nothing written here is a file descriptor.
    override fun describeContents() = 0

    // Each write fixes one slot in the parcel's layout. Booleans go out as an int, 1 or 0, and the
    // reader turns any non-zero value back into true.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(roomId)
        out.writeLong(ownerUid)
        // The non-null String properties never write null, which is why the reader can use !! on
        // these slots.
        out.writeString(roomName)
        out.writeString(roomCoverUrl)
        out.writeInt(roomType)
        out.writeString(roomNotice)
        // themeImg may be null; it is read back with a plain readString so null survives the round
        // trip.
        out.writeString(themeImg)
        out.writeInt(if (setPassword) 1 else 0)
        out.writeLong(joinedRoomTime)

        // A non-null list writes the flag 1, then its size, then each id. For example, [7, 9]
        // becomes 1, 2, 7L, 9L, while a null list becomes a single 0.
        adminList?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { id ->
                out.writeLong(id)
            }
        } ?: out.writeInt(0)

        out.writeInt(maxAdminNum)
        out.writeLong(memberCount)
        out.writeInt(if (playingSuperWinner) 1 else 0)
        out.writeInt(if (pkIcon) 1 else 0)
        out.writeString(rocketUrl)
        out.writeString(familyCoverBorder)
        out.writeInt(if (isNewRoom) 1 else 0)
        out.writeString(ownerFlag)
        out.writeString(ownerName)
        out.writeInt(ownerGender)
        out.writeString(themeDynamicResource)
        out.writeString(themeExtraConfigInfo)
        out.writeInt(gameMode)

        // The same presence flag is used here, so a null melsaLorInfo is written as a single 0.
        melsaLorInfo?.let {
            out.writeInt(1)
            // The nested object writes its own fields straight after the flag, so its creator must
            // consume exactly those fields and no more.
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    class WPRoomInfoCreator : Parcelable.Creator<WPRoomInfo> {
        override fun newArray(size: Int): Array<WPRoomInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the slots in the writer's order. Any reordering on either side shifts every later
         * value into the wrong argument.
         */
        override fun createFromParcel(parcel: Parcel): WPRoomInfo {
            return WPRoomInfo(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readLong(),
                if (parcel.readInt() == 0) {
                    // A flag of 0 restores adminList as null rather than as an empty list.
                    null
                } else {
                    val size = parcel.readInt()
                    // Pre-sizing the list to the stored count avoids growing it while the ids are
                    // read.
                    ArrayList<Long>(size).also { list ->
                        for (i in 0 until size) {
                            list.add(parcel.readLong())
                        }
                    }
                },
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() != 0) MelsaLorInfo.CREATOR.createFromParcel(parcel) else null
            )
        }
    }

    // Android's Parcel looks for a static CREATOR field; @JvmField exposes this property as that
    // field rather than behind a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WPRoomInfo> = WPRoomInfoCreator()
    }
}
