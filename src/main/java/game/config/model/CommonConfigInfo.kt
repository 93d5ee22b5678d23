/*
 * Holds one config value of a given type plus an expiry time, read from JSON by Gson field names
 * and passed between Android components through a hand-written Parcelable. writeToParcel and
 * createFromParcel must keep the same field order: Int, String, Long.
 */
package game.config.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommonConfigInfo(
    @SerializedName("configType")
    val configType: Int,
    @SerializedName("configValue")
    val configValue: String,
    @SerializedName("configExpireTime")
    val configExpireTime: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(configType)
        parcel.writeString(configValue)
        parcel.writeLong(configExpireTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonConfigInfo> = object : Parcelable.Creator<CommonConfigInfo> {
            // readString()!! throws if the parcel held a null string in the configValue slot.
            override fun createFromParcel(parcel: Parcel): CommonConfigInfo =
                CommonConfigInfo(parcel.readInt(), parcel.readString()!!, parcel.readLong())

            override fun newArray(size: Int): Array<CommonConfigInfo?> = arrayOfNulls(size)
        }
    }
}
