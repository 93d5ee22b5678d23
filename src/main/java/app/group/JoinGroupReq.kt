/*
 * Request body holding one group code, serialized under the key groupCode.
 */
package app.group

import com.google.gson.annotations.SerializedName

data class JoinGroupReq (
 @SerializedName("groupCode")   val groupCode: String
)
