/*
 * Gson request body holding medal ids in two groups, best and other; both fields are private and
 * serialized by name.
 */
package medal.model

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class UpdateUserNewMedalReq(
    @SerializedName("bestMedalIds")
    @GsonNullable
    private val bestMedalIds: List<Long>,
    @SerializedName("otherMedalIds")
    private val otherMedalIds: List<Long>
)
