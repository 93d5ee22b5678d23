/*
 * Wraps one ActivityGiftItem so a tab can be passed as a Parcelable, writing and reading only that
 * wrapped item.
 */
package com.lanlatix.weparty.gift.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.lanlatix.weparty.module.gift.data.ActivityGiftItem

data class ActivityTabItemData(
    val data: ActivityGiftItem,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class TabItemDataCreator : Parcelable.Creator<ActivityTabItemData> {
        override fun createFromParcel(parcel: Parcel): ActivityTabItemData {
            // The non-null assertion throws if the parcel yields null, because data cannot be
            // null.
            return ActivityTabItemData(
                parcel.readParcelable<ActivityGiftItem>(ActivityTabItemData::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ActivityTabItemData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds a Parcelable's creator through a static CREATOR field, and JvmField
         * exposes it as one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityTabItemData> = TabItemDataCreator()
    }
}
