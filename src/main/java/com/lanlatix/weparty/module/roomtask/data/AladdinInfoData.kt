/*
 * Holds task data, currency values and a rule text, read from JSON by Gson and passed between
 * components as a Parcelable. writeToParcel and CREATOR must stay in lockstep: a presence flag for
 * taskInfo, then its size and key/value pairs, then the two longs, then rule. Changing the order
 * on one side without the other misreads every later field.
 */
package com.lanlatix.weparty.module.roomtask.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class AladdinInfoData(
    /** 任务相关数据**/
    @GsonNullable
    @SerializedName("taskInfo")
    val taskInfo: Map<Int, Int>?,
    /** 阿拉丁兑换值**/
    @SerializedName("currencyValue")
    val currencyValue: Long,
    /** 总得阿拉丁兑换值**/
    @SerializedName("totalCurrencyValue")
    val totalCurrencyValue: Long,
    /** 规则**/
    @GsonNullable
    @SerializedName("rule")
    val rule: String?
) : Parcelable {
    companion object {
        const val TASK_ROOM = 1// 普通房任务
        const val TASK_ALADDIN = 2// 阿拉丁任务
        const val TASK_DAILY = 3// 每日任务

        @JvmField
        val CREATOR = object : Parcelable.Creator<AladdinInfoData> {
            override fun createFromParcel(parcel: Parcel): AladdinInfoData {
                return AladdinInfoData(
                    taskInfo = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        buildMap(size) {
                            // Each key is read before its value, matching the write loop. The
                            // source was a Map, so keys cannot repeat.
                            repeat(size) {
                                put(parcel.readInt(), parcel.readInt())
                            }
                        }
                    },
                    currencyValue = parcel.readLong(),
                    totalCurrencyValue = parcel.readLong(),
                    rule = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AladdinInfoData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (taskInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Writing the size first lets the reader know how many pairs follow.
            out.writeInt(taskInfo.size)
            taskInfo.entries.forEach { (key, value) ->
                out.writeInt(key)
                out.writeInt(value)
            }
        }
        out.writeLong(currencyValue)
        out.writeLong(totalCurrencyValue)
        // writeString accepts null, and readString gives it back as null.
        out.writeString(rule)
    }
}
