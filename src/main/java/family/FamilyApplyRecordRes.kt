/*
 * Gson response wrapper that exposes the JSON array under the key records as a list.
 */
package family

import com.google.gson.annotations.SerializedName

data class FamilyApplyRecordRes(
    @SerializedName("records")
    val records: List<FamilyApplyRecord>
)
