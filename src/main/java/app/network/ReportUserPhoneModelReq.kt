/*
 * Gson request body holding a phone model string and a scene number.
 */
package app.network

import com.google.gson.annotations.SerializedName

data class ReportUserPhoneModelReq(
  @SerializedName("phoneModel")
  val phoneModel: String,
  @SerializedName("scene")
  val scene: Int,
)
