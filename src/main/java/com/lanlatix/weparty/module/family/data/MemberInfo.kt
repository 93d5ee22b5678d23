/*
 * Holds one member ranking entry, parsed by Gson from the serialized names and also passed around
 * as a Parcelable. writeToParcel lays out the fields in constructor order and puts a 0/1 presence
 * flag before each nullable part. MemberInfoCreator reads the same sequence back and hands the
 * nested FamilyInfo and RankFamilyInfo values to their own creators.
 */
package com.lanlatix.weparty.module.family.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class MemberInfo(
    @SerializedName("coverUrl")
    val coverUrl: String,
    @GsonNullable
    @SerializedName("familyInfo")
    val familyInfo: FamilyInfo?,
    @SerializedName("url")
    val url: String,
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("level")
    val level: Int,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("rankScore")
    val rankScore: Int,
    @SerializedName("ranking")
    val ranking: Int,
    @GsonNullable
    @SerializedName("memberInfos")
    val memberInfos: List<RankFamilyInfo>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberInfo> = MemberInfoCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(coverUrl)
        // A 0 flag on its own marks a missing family; the reader checks this int before it reads
        // any FamilyInfo bytes.
        if (familyInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // FamilyInfo is written inline rather than as a Parcelable, so the reader must call
            // FamilyInfo's creator directly.
            familyInfo.writeToParcel(out, flags)
        }
        out.writeString(url)
        out.writeLong(uid)
        out.writeInt(level)
        out.writeInt(gender)
        out.writeString(name)
        out.writeInt(rankScore)
        out.writeInt(ranking)
        // A non-null list is written as flag 1, then the size, then each element inline; an empty
        // list writes 1 then 0 and reads back as an empty list, not null.
        if (memberInfos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(memberInfos.size)
            for (memberInfo in memberInfos) {
                memberInfo.writeToParcel(out, flags)
            }
        }
    }

    class MemberInfoCreator : Parcelable.Creator<MemberInfo> {
        override fun newArray(size: Int): Array<MemberInfo?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): MemberInfo {
            // The reads must mirror writeToParcel exactly; the three strings are asserted non-null
            // with !!.
            return MemberInfo(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<FamilyInfo>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    // The count written by writeToParcel also sets the list's initial capacity;
                    // for example, a count of 3 makes three creator calls, each reading one
                    // element's fields in order.
                    val memberInfosLength = parcel.readInt()
                    val memberInfoList = ArrayList<RankFamilyInfo>(memberInfosLength)
                    repeat(memberInfosLength) {
                        memberInfoList.add(parcelableCreator<RankFamilyInfo>().createFromParcel(parcel))
                    }
                    memberInfoList
                }
            )
        }
    }
}
