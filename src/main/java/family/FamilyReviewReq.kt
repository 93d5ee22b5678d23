/*
 * Gson request body that sends a review id and a status under the JSON keys id and status.
 */
package family

import com.google.gson.annotations.SerializedName

data class FamilyReviewReq(
    @SerializedName("id")
    val reviewId: Int,

    @SerializedName("status")
    val status: Int
) {
    override fun toString(): String {
        return "FamilyReviewReq(id=$reviewId, status=$status)"
    }
}
