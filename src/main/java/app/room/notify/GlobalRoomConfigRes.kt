/*
 * Gson-mapped room configuration of integer keys mapped to string lists.
 */
package app.room.notify

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class GlobalRoomConfigRes(
    @SerializedName("configs")
    @Must
    val configs: Map<Int, List<String>>
)
