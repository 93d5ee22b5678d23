/*
 * Payload of the stat action, read from the JSON keys event_id and events, a string-to-string map.
 */
package app.bridge

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class StatReqData(
    @Must
    @SerializedName("event_id")
    val eventId: String,
    @Must
    @SerializedName("events")
    val events: Map<String, String>,
)
