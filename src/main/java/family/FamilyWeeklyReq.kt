/*
 * Request body for the weekly family board on boardDate, with an optional familyId and flags that
 * choose which extra data to return.
 */
package family

import com.google.gson.annotations.SerializedName

/**
 * By default it asks for my-family and top-member info but not the top-member count.
 */
data class FamilyWeeklyReq(
    @SerializedName("boardDate")
    val boardDate: String,
    @com.google.gson.annotations.GsonNullable
    @SerializedName("familyId")
    val familyId: Long? = null,
    @SerializedName("needMyFamilyInfo")
    val needMyFamilyInfo: Boolean = true,
    @SerializedName("needTopMemberNum")
    val needTopMemberNum: Boolean = false,
    @SerializedName("needTopMemberInfo")
    val needTopMemberInfo: Boolean = true,
    ) {

}
