/*
 * Gson-mapped board descriptor with three integer fields, each defaulting to 0, compared and
 * hashed by value.
 */
package app.rank.model

import com.google.gson.annotations.SerializedName

class BoardInfo(
    @SerializedName("range")
    var range: Int = 0,
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("time")
    var time: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoardInfo) return false
        if (range != other.range) return false
        if (type != other.type) return false
        if (time != other.time) return false
        return true
    }

    /**
     * Hash folds all three fields in order, so (range 1, type 2, time 3) gives (1*31+2)*31+3 =
     * 1026; equal boards always hash alike.
     */
    override fun hashCode(): Int {
        var result = range
        result = 31 * result + type
        result = 31 * result + time
        return result
    }

    override fun toString(): String {
        return "BoardInfo(range=$range, type=$type, time=$time)"
    }

    companion object
}
