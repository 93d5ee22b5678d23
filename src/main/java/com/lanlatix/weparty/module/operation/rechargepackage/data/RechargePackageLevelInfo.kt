/*
 * Holds one recharge-package level as parsed from JSON by Gson under the serialized field names,
 * and turns it into and back from an Android Parcel so it can pass between components.
 * writeToParcel and CREATOR.createFromParcel form a pair that must handle the fields in the same
 * fixed order. The reward list travels as a count followed by each item. A level counts as
 * completed only when status is 1.
 */
package com.lanlatix.weparty.module.operation.rechargepackage.data

import android.os.Parcel
import android.os.Parcelable
import com.lanlatix.weparty.module.operation.activity.RewardDetailData
import com.google.gson.annotations.SerializedName

data class RechargePackageLevelInfo(
    @SerializedName("activity")
    val activity: String,
    @SerializedName("price")
    val price: Double, // 价格
    @SerializedName("rupeeFlag")
    val rupeeFlag: Boolean,
    @SerializedName("curPrice")
    val curPrice: Double, // 当前价格
    @SerializedName("additionalPrice")
    val additionalPrice: Double,
    @SerializedName("rewardItemList")
    val rewardList: List<RewardDetailData>,
    @SerializedName("status")
    val status: Int,
    @SerializedName("floatFlag")
    val floatFlag: Boolean,
) : Parcelable {

    // 是否完成了活动
    fun isCompleted(): Boolean {
        return status == 1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The field order here must match createFromParcel exactly; if it does not, every later
        // read takes the wrong bytes.
        out.writeString(activity)
        out.writeDouble(price)
        // Booleans are stored as ints, 1 for true and 0 for false.
        out.writeInt(if (rupeeFlag) 1 else 0)
        out.writeDouble(curPrice)
        out.writeDouble(additionalPrice)
        // The size goes first so the reader knows how many parcelables follow; for example, two
        // rewards write 2 and then the two entries.
        out.writeInt(rewardList.size)
        rewardList.forEach {
            out.writeParcelable(it, flags)
        }
        out.writeInt(status)
        out.writeInt(if (floatFlag) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RechargePackageLevelInfo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RechargePackageLevelInfo {
            // The !! throws if a null string was written for activity.
            val activity = parcel.readString()!!
            val price = parcel.readDouble()
            val rupeeFlag = parcel.readInt() != 0
            val curPrice = parcel.readDouble()
            val additionalPrice = parcel.readDouble()
            // Reads exactly the number of rewards that was written, each one through this class's
            // class loader; the cast then views the list of possibly-null elements as
            // List<RewardDetailData>.
            val rewardItemList = parcel.readInt().let {
                MutableList(it) {
                    parcel.readParcelable<RewardDetailData>(RechargePackageLevelInfo::class.java.classLoader)
                }
            }
            val status = parcel.readInt()
            val floatFlag = parcel.readInt() != 0
            return RechargePackageLevelInfo(activity, price, rupeeFlag, curPrice, additionalPrice, rewardItemList as List<RewardDetailData>, status, floatFlag)
        }

        override fun newArray(size: Int): Array<RechargePackageLevelInfo?> = arrayOfNulls(size)
    }
}
