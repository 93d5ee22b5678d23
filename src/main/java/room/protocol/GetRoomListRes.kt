/*
 * Holds one page of a room list response decoded through Gson, with each JSON key named in
 * @SerializedName mapped onto a constructor property. It writes out value-based equals, hashCode
 * and toString by hand. All ten properties take part in all three methods in the same order.
 * Adding a property means updating each of them, or responses that look equal will compare or hash
 * differently.
 */
package room.protocol

import com.lanlatix.weparty.module.family.data.FamilyRoomInfo
import com.lanlatix.weparty.module.family.data.FamilyStarInfoData
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName
import family.CPStarInfo as CpStarInfo

class GetRoomListRes(
    @SerializedName("seqid") val seqId: Long,
    @SerializedName("nextOffset") val nextOffset: Int,
    @SerializedName("isEnd") val isEnd: Boolean,
    @SerializedName("pageRoomInfos") val pageRooms: List<WPRoomInfo>,
    @SerializedName("pageRoomIds") val pageRoomIds: List<Long>,
    @SerializedName("countryCodeList") val countryCodeList: List<String>,

    @GsonNullable @SerializedName("familyInfos") val familyInfos: List<FamilyRoomInfo>?,
    @GsonNullable @SerializedName("topCpStarInfo") val topCpStarInfo: CpStarInfo?,
    @GsonNullable @SerializedName("topFamilyStarInfo") val topFamilyStarInfo: FamilyStarInfoData?,

    @GsonNullable @SerializedName("topFamilyRankInfoList") val topFamilyRankInfoList: List<FamilyStarInfoData>? = null,
) {
    /**
     * Lists compare element by element in order, so the same rooms in another order make two
     * responses unequal. A null nullable field also never equals a non-null one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetRoomListRes) return false

        if (seqId != other.seqId) return false
        if (nextOffset != other.nextOffset) return false
        if (isEnd != other.isEnd) return false
        if (pageRooms != other.pageRooms) return false
        if (pageRoomIds != other.pageRoomIds) return false
        if (countryCodeList != other.countryCodeList) return false
        if (familyInfos != other.familyInfos) return false
        if (topCpStarInfo != other.topCpStarInfo) return false
        if (topFamilyStarInfo != other.topFamilyStarInfo) return false
        if (topFamilyRankInfoList != other.topFamilyRankInfoList) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in with the usual multiply-by-31 step, where a null field adds 0 and
        // isEnd adds 1 or 0. For seqId 2, nextOffset 10 and isEnd true, the steps give 2, then
        // 31*2+10 = 72, then 31*72+1 = 2233.
        var result = seqId.hashCode()
        result = 31 * result + nextOffset
        result = 31 * result + (if (isEnd) 1 else 0)
        result = 31 * result + pageRooms.hashCode()
        result = 31 * result + pageRoomIds.hashCode()
        result = 31 * result + countryCodeList.hashCode()
        result = 31 * result + (familyInfos?.hashCode() ?: 0)
        result = 31 * result + (topCpStarInfo?.hashCode() ?: 0)
        result = 31 * result + (topFamilyStarInfo?.hashCode() ?: 0)
        result = 31 * result + (topFamilyRankInfoList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetRoomListRes(seqId=$seqId, nextOffset=$nextOffset, isEnd=$isEnd, pageRooms=$pageRooms, pageRoomIds=$pageRoomIds, countryCodeList=$countryCodeList, familyInfos=$familyInfos, topCpStarInfo=$topCpStarInfo, topFamilyStarInfo=$topFamilyStarInfo, topFamilyRankInfoList=$topFamilyRankInfoList)"
    }
}
