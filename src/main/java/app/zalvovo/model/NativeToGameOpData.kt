/*
 * Wraps an Int op code and a GameOpPayload under the JSON keys op and data; both fields are
 * private, and two instances are equal only with the same op and payloads equal by the payload's
 * own equals.
 */
package app.zalvovo.model

import com.google.gson.annotations.SerializedName

class NativeToGameOpData(
    @SerializedName("op")
    private val op: Int,
    @SerializedName("data")
    private val data: GameOpPayload
) {
    override fun toString(): String {
        return "NativeToGameOpData(op=$op, data=$data)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeToGameOpData) return false

        if (op != other.op) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = op
        result = 31 * result + data.hashCode()
        return result
    }
}
