/*
 * Holds a game's room state as Gson reads it from JSON through the serialized names, and carries
 * it between Android components as a Parcelable. writeToParcel writes the fields in constructor
 * order, and createFromParcel reads them back in that same order, so the two must change together.
 * Each list is written as a count followed by its elements. The optional reward list also gets a
 * presence flag before its count.
 */
package com.lanlatix.weparty.module.room.data

import android.os.Parcel
import android.os.Parcelable
import com.lanlatix.weparty.zalvovo.data.GameRewardData
import com.lanlatix.weparty.zalvovo.data.PlayerCountCoinReward
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class MelsaLorInfo(
    @SerializedName("gameId")
    val gameId: String, // game id
    @SerializedName("gameType")
    val game: Int,
    @SerializedName("gameRoomType")
    val gameType: Int,
    @SerializedName("gameMode")
    val gameMode: Int,
    @SerializedName("magicMode")
    val gameMagicMode: Int,
    @SerializedName("gameState")
    val gameState: Int, // @see MelsaLorState
    @SerializedName("startTime")
    val startTime: Long, // 开始时间戳
    @SerializedName("roomId")
    val roomId: Long, // 房间id
    @SerializedName("gameFee")
    val gameFee: Int, // 游戏币
    @SerializedName("gameRewardInfoList")
    val gameRewardInfoList: List<GameRewardData>, // 游戏奖励
    @SerializedName("maxPlayerCount")
    val maxPlayerCount: Int, // 游戏最高人数
    @SerializedName("gameMeta")
    val gameMeta: String, // 扩展字段
    @SerializedName("channel")
    val channel: String, // 渠道
    @GsonNullable
    @SerializedName("playerCount2FirstCoinReward")
    val playerCount2FirstCoinReward: List<PlayerCountCoinReward>? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * True only when gameState equals GAMING's value, 1. Any other number counts as not gaming,
     * including one that matches no MelsaLorState entry.
     */
    fun isGaming(): Boolean = gameState == MelsaLorState.GAMING.getState()

    companion object CREATOR : Parcelable.Creator<MelsaLorInfo> {
        override fun createFromParcel(parcel: Parcel): MelsaLorInfo {
            return MelsaLorInfo(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt().let { size ->
                    val list = ArrayList<GameRewardData>(size)
                    // Reads exactly the count written earlier, and each element consumes its own
                    // data, so a wrong count would shift every field after it.
                    repeat(size) { list.add(
                        GameRewardData.CREATOR.createFromParcel(parcel)) }
                    list
                },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { notNull ->
                    if (notNull == 0) null else parcel.readInt().let { size ->
                        val list = ArrayList<PlayerCountCoinReward>(size)
                        // Reached only when the flag is nonzero. Flag 0 means null, so an empty
                        // list (flag 1, size 0) comes back empty rather than null.
                        repeat(size) { list.add(PlayerCountCoinReward.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<MelsaLorInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameId)
        parcel.writeInt(game)
        parcel.writeInt(gameType)
        parcel.writeInt(gameMode)
        parcel.writeInt(gameMagicMode)
        parcel.writeInt(gameState)
        parcel.writeLong(startTime)
        parcel.writeLong(roomId)
        parcel.writeInt(gameFee)
        // The size goes first so that createFromParcel knows how many elements to read before it
        // reaches maxPlayerCount.
        parcel.writeInt(gameRewardInfoList.size)
        gameRewardInfoList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(maxPlayerCount)
        parcel.writeString(gameMeta)
        parcel.writeString(channel)
        playerCount2FirstCoinReward.let {
            // Writes 0 for null, or 1 followed by the size and the elements; createFromParcel
            // reads the flag in this same order.
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { reward ->
                    reward.writeToParcel(parcel, flags)
                }
            }
        }
    }
}
