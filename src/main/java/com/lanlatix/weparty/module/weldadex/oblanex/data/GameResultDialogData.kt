/*
 * Parcels an oblanex game's result for the result dialog. writeToParcel writes the id, plays and
 * the players' infos in that order, and CREATOR rebuilds a GameResultDialogData by reading them in
 * the same order.
 */
package com.lanlatix.weparty.module.weldadex.oblanex.data

import android.os.Parcel
import android.os.Parcelable
import app.zalvovo.model.GameRoster
import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo

/** The oblanex game's result: each player's outcome ([plays]) and the players by id. */
class GameResultDialogData(
    var plays: List<GamePlayerResult> = emptyList()
) : GameRoster(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeList(plays)
        dest.writeList(players.values.toList())
    }

    override fun describeContents(): Int = 0

    @Suppress("DEPRECATION")
    companion object CREATOR : Parcelable.Creator<GameResultDialogData> {
        override fun createFromParcel(parcel: Parcel): GameResultDialogData {
            val loader = GameResultDialogData::class.java.classLoader
            val id = parcel.readLong()
            // The constructor takes only plays, so the id read first is set on the new object
            // afterwards.
            val plays = arrayListOf<GamePlayerResult>().also { parcel.readList(it, loader) }
            return GameResultDialogData(plays).also { data ->
                data.id = id
                // For example, infos with playerIds 7 and 9 give a players map with keys 7 and 9,
                // whatever keys the map had when it was written.
                arrayListOf<GamePlayerInfo>().also { parcel.readList(it, loader) }
                    .forEach { data.players[it.playerId] = it }
            }
        }

        override fun newArray(size: Int): Array<GameResultDialogData?> = arrayOfNulls(size)
    }
}
