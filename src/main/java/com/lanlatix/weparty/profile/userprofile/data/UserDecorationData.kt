/*
 * Holds a lit count, a total count and a list of decoration items, and moves them through a Parcel
 * and a diff-based list. writeToParcel writes litCount, totalCount, the item count and then each
 * item, and UserDecorationCreator reads them back in that same order, so the two must change
 * together.
 */
package com.lanlatix.weparty.profile.userprofile.data

import android.os.Parcel
import android.os.Parcelable
import app.photo.DiffableItem
import com.lanlatix.weparty.module.decoration.data.DecorationSystemKindItemData
import com.google.gson.annotations.SerializedName

data class UserDecorationData(
    @SerializedName("litCount")
    val litCount: Int,
    @SerializedName("totalCount")
    val totalCount: Int,
    @SerializedName("items")
    val items: List<DecorationSystemKindItemData>
) : Parcelable, DiffableItem {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDecorationData> = UserDecorationCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.litCount)
        dest.writeInt(this.totalCount)
        // Writing the size first lets createFromParcel size the list ahead of time and know how
        // many items to read.
        dest.writeInt(this.items.size)
        this.items.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    class UserDecorationCreator : Parcelable.Creator<UserDecorationData> {
        override fun newArray(size: Int): Array<UserDecorationData?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): UserDecorationData {
            val litCount = source.readInt()
            val totalCount = source.readInt()
            val len = source.readInt()
            val items = ArrayList<DecorationSystemKindItemData>(len)
            repeat(len) {
                // The non-null assertion throws if an item reads back as null.
                items.add(
                    source.readParcelable(UserDecorationData::class.java.classLoader)!!
                )
            }
            return UserDecorationData(litCount, totalCount, items)
        }

    }

    override fun areItemsTheSame(newItem: DiffableItem): Boolean {
        // Data-class equality compares all three properties, so any changed field makes this a
        // different item.
        return newItem == this
    }

    override fun areContentsTheSame(newItem: DiffableItem): Boolean {
        return if (newItem is UserDecorationData) {
            // Only the list size is compared, not the elements, so items replaced without changing
            // the count still count as the same content.
            litCount == newItem.litCount
                    && totalCount == newItem.totalCount
                    && items.size == newItem.items.size
        } else {
            false
        }
    }
}
