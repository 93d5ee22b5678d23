/*
 * Gson model of one family: its id, name and cover, its friendNum and followNum counts, and the
 * friend entries read from userInfoList. Only the id field carries @Must.
 */
package family

import com.lanlatix.weparty.module.family.data.FriendInfo
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class FriendFamilyInfo(
    @SerializedName("id")
    @Must
    val familyId: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("coverUrl")
    val coverUrl: String,
    @SerializedName("friendNum")
    val friendNum: Int,
    @SerializedName("followNum")
    val followNum: Int,
    @SerializedName("userInfoList")
    val userInfoList: List<FriendInfo>,
) {
    /**
     * Prints every field, including the whole friend list, so the output grows with the size of
     * userInfoList.
     */
    override fun toString(): String {
        return "FriendFamilyInfo(id=$familyId, name=$name, coverUrl=$coverUrl, friendNum=$friendNum, followNum=$followNum, userInfoList=$userInfoList)"
    }
}
