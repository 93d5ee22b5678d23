/*
 * Request carrying censor words to add, sent under the JSON key addCensorwords even though the
 * property is named word.
 */
package app.sensitive.word

import com.google.gson.annotations.SerializedName

data class UpdateSensitiveWordDataReq(
    @SerializedName("addCensorwords")
    val word: List<String>,
    @SerializedName("impactOnPrivateMessage")
    val impactOnPrivateMessage: Boolean, //true-影响私信功能,false-不影响私信功能
)
