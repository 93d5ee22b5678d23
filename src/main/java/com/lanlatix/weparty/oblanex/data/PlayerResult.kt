/*
 * Holds one player's settlement result: id, fee order, winner flag, win value, rank, score, reward
 * and experience. Gson reads it from JSON, and it travels as a Parcelable, also written inline
 * inside OblanexGameOverNotify's parcel. writeToParcel and createFromParcel share one fixed order
 * of eight values, so adding or reordering a field means changing both.
 */
package com.lanlatix.weparty.oblanex.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PlayerResult(
    // 玩家uid
    @SerializedName("playerId")
    var playerId: Long = 0L,
    // 费用排序
    @SerializedName("feeOrder")
    val feeOrder: String = "",
    // 是否赢家
    @SerializedName("isWinner")
    val isWinner: Boolean,
    @SerializedName("win")
    val win: Int,
    // 玩家排名
    @SerializedName("rank")
    val rank: Int,
    // 玩家积分
    @SerializedName("score")
    var score: Int,
    // 玩家奖励
    @SerializedName("reward")
    var reward: Int,
    // 玩家经验
    @SerializedName("exp")
    var exp: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(playerId)
        dest.writeString(feeOrder)
        // The Boolean is stored as an Int, 1 for true and 0 for false; createFromParcel treats any
        // non-zero value as true.
        dest.writeInt(if (isWinner) 1 else 0)
        dest.writeInt(win)
        dest.writeInt(rank)
        dest.writeInt(score)
        dest.writeInt(reward)
        dest.writeInt(exp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerResult> = ParcelCreator()
    }

    @Suppress("DEPRECATION")
    private class ParcelCreator : Parcelable.Creator<PlayerResult> {
        override fun createFromParcel(source: Parcel): PlayerResult {
            // Arguments are positional and each read takes the next value, so their order must
            // match both the constructor and writeToParcel. The first readInt gives isWinner; the
            // next five give win, rank, score, reward and exp.
            return PlayerResult(
                source.readLong(),
                source.readString()!!,
                source.readInt() != 0,
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<PlayerResult?> {
            return arrayOfNulls(size)
        }
    }
}
