/*
 * Describes an offline H5 game download (a nullable URL, a numeric game type and two flags) that
 * travels between components as a Parcelable. isOffLineGame checks the type against six DecorType
 * values. Parcel reads and writes must stay in the same order.
 */
package com.lanlatix.weparty.module.webview.data

import android.os.Parcel
import android.os.Parcelable
import com.lanlatix.weparty.module.profile.decorate.data.DecorType

/**
 * @param downloadUrl 下载链接
 * @param gameType isOffLineGame方法里面有枚举值
 */
data class OfflineH5GameInfo(
    val downloadUrl: String?,
    val gameType: Int,
    val showGameHeader: Boolean,
    val ignoreUpdate: Boolean,
) : Parcelable {

    /**
     * Returns true only when gameType equals the value of one of the six listed DecorType entries;
     * any other number gives false.
     */
    fun isOffLineGame(): Boolean {
        return gameType == DecorType.JACKPOT_SLOT.value ||
            gameType == DecorType.GREEDY_BOX.value ||
            gameType == DecorType.DRAGON_TIGER.value ||
            gameType == DecorType.RUSSIA_ROULETTE.value ||
            gameType == DecorType.TEXAS_COWBOY.value ||
            gameType == DecorType.MINI_SLOT.value
    }

    /**
     * Booleans come back from ints, nonzero meaning true, mirroring the 1/0 written by
     * writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(downloadUrl)
        parcel.writeInt(gameType)
        parcel.writeInt(if (showGameHeader) 1 else 0)
        parcel.writeInt(if (ignoreUpdate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfflineH5GameInfo> {
        override fun createFromParcel(parcel: Parcel): OfflineH5GameInfo {
            return OfflineH5GameInfo(parcel)
        }

        override fun newArray(size: Int): Array<OfflineH5GameInfo?> {
            return arrayOfNulls(size)
        }
    }
}
