/*
 * Carries the single network flag serialized as available, and every override here depends on that
 * flag alone.
 */
package app.zalvovo.model

import com.google.gson.annotations.SerializedName

class NetworkStatusData(
    // True 网络正常，false 网络断开
    @SerializedName("available")
    private val available: Boolean
) {
    override fun toString(): String {
        return "NetworkStatusData(available=$available)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkStatusData) return false

        if (available != other.available) return false

        return true
    }

    /**
     * Returns 1 for true and 0 for false, so only two hash values exist.
     */
    override fun hashCode(): Int {
        return if (available) 1 else 0
    }
}
