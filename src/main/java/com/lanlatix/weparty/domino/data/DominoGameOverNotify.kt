/*
 * Carries a game-over notification whose fields Gson fills by the names in @SerializedName, and
 * sends it between Android components as a Parcelable. writeToParcel writes the game, id and room
 * fields, then a player count, then each PlayerResult in list order. The creator reads everything
 * back in that same order and hands each player to PlayerResult's creator, so the write and read
 * sides must always change together.
 */
package com.lanlatix.weparty.domino.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class DominoGameOverNotify(
    @Must
    @SerializedName("gameType")
    val game: Int,
    @Must
    @SerializedName("gameId")
    val gameId: String,
    @Must
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("players")
    val players: List<PlayerResult>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(game)
        dest.writeString(gameId)
        dest.writeLong(roomId)
        // The count tells createFromParcel how many PlayerResult records follow; an empty list
        // writes 0 and reads back as an empty list.
        dest.writeInt(players.size)
        players.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DominoGameOverNotify> {
        class NotifyCreator : Parcelable.Creator<DominoGameOverNotify> {
            override fun newArray(size: Int): Array<DominoGameOverNotify?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): DominoGameOverNotify {
                val game = parcel.readInt()
                // The non-null assertion matches writeToParcel, which writes gameId from a
                // non-null String.
                val gameId = parcel.readString()!!
                val roomId = parcel.readLong()
                val size = parcel.readInt()
                val players = ArrayList<PlayerResult>(size)
                repeat(size) {
                    players.add(PlayerResult.CREATOR.createFromParcel(parcel))
                }
                return DominoGameOverNotify(
                    game,
                    gameId,
                    roomId,
                    players
                )
            }
        }

        /**
         * Each call builds a new NotifyCreator, so both creator paths decode in exactly the same
         * way.
         */
        override fun createFromParcel(parcel: Parcel): DominoGameOverNotify {
            return NotifyCreator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<DominoGameOverNotify?> {
            return arrayOfNulls(size)
        }
    }

}
