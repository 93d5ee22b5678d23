/*
 * Carries a room's game-over notification: game type, game id, room id and each player's result.
 * Gson reads it from the JSON keys named in @SerializedName, and Android components pass it as a
 * Parcelable. writeToParcel writes the header fields, then the player count, then each
 * PlayerResult in that class's own field order. ParcelCreator reads them back in exactly that
 * sequence, so the two methods must always change together.
 */
package com.lanlatix.weparty.oblanex.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class OblanexGameOverNotify(
    // 游戏类型
    @Must @SerializedName("gameType")
    val game: Int,
    // 游戏gameId
    @Must @SerializedName("gameId")
    val gameId: String,
    // 房间号
    @Must @SerializedName("roomId")
    val roomId: Long,
    // 玩家结果
    @SerializedName("players")
    val players: List<PlayerResult>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(game)
        dest.writeString(gameId)
        dest.writeLong(roomId)
        // The count goes before the records so createFromParcel knows how many PlayerResult
        // entries follow; a list of 3 writes 3, then three records.
        dest.writeInt(players.size)
        for (player in players) {
            player.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OblanexGameOverNotify> = ParcelCreator()
    }

    @Suppress("DEPRECATION")
    private class ParcelCreator : Parcelable.Creator<OblanexGameOverNotify> {
        override fun createFromParcel(source: Parcel): OblanexGameOverNotify {
            val game = source.readInt()
            // The !! matches gameId being a non-null String; a null string at this position in the
            // parcel throws a NullPointerException.
            val gameId = source.readString()!!
            val roomId = source.readLong()
            val players = mutableListOf<PlayerResult>()
            val playerSize = source.readInt()
            // With a count of 0 the loop never runs and the notify carries an empty list.
            repeat(playerSize) {
                players.add(PlayerResult.CREATOR.createFromParcel(source))
            }
            return OblanexGameOverNotify(game, gameId, roomId, players)
        }

        override fun newArray(size: Int): Array<OblanexGameOverNotify?> {
            return arrayOfNulls(size)
        }
    }
}
