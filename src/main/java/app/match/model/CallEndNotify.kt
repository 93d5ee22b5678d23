/*
 * Gson model of a call-end push with a notifyId and roomId, both annotated @Must and echoed in
 * toString.
 */
package app.match.model

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class CallEndNotify(
    @Must @SerializedName("notifyId") val notifyId: Long,
    @Must @SerializedName("roomId") val roomId: Long
) {
    override fun toString(): String {
        return "CallEndNotify(notifyId=$notifyId, roomId=$roomId)"
    }
}
