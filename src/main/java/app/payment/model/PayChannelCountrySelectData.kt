/*
 * Gson-mapped holder that carries a single selected country code string.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class PayChannelCountrySelectData(
    @SerializedName("selectedCountryCode")
    val selectedCountryCode: String
)
