/*
 * Holds the five values Gson writes under their SerializedName keys when fetching a verification
 * code, with hand-written value equality, hashCode and toString over every field. Two requests are
 * equal only when all five fields match.
 */
package app.stub

import com.google.gson.annotations.SerializedName

class GetVerifyCodeReq(
    @SerializedName("phoneNumber")
    private val phoneNumber: String,
    @SerializedName("lang")
    private val lang: String,
    @SerializedName("deviceId")
    private val deviceId: String,
    @SerializedName("newDeviceId")
    private val newDeviceId: String,
    @SerializedName("reasonCode")
    private val reasonCode: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GetVerifyCodeReq) return false

        if (phoneNumber != other.phoneNumber) return false
        if (lang != other.lang) return false
        if (deviceId != other.deviceId) return false
        if (newDeviceId != other.newDeviceId) return false
        if (reasonCode != other.reasonCode) return false

        return true
    }

    /**
     * Folds the fields in declaration order, multiplying by 31 before each add in Int arithmetic
     * that wraps on overflow. reasonCode is added as is, so a prior result of 2 and a reasonCode
     * of 7 give 69.
     */
    override fun hashCode(): Int {
        var result = phoneNumber.hashCode()
        result = 31 * result + lang.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + newDeviceId.hashCode()
        result = 31 * result + reasonCode
        return result
    }

    override fun toString(): String {
        return "GetVerifyCodeReq(phoneNumber=$phoneNumber, lang=$lang, deviceId=$deviceId, " +
            "newDeviceId=$newDeviceId, reasonCode=$reasonCode)"
    }
}
