/*
 * Holds one dialog message. Its type is required at construction, while its id and optional roster
 * data are mutable properties. The SerializedName annotations map these properties to the JSON
 * keys type, id and data.
 */
package app.weldadex.state

import app.zalvovo.model.GameRoster
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexDialogParser
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexDialogType
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Gson hands this type to OblanexDialogParser instead of reflective field binding.
 */
@JsonAdapter(OblanexDialogParser::class)
class OblanexDialog(
    @SerializedName("type")
    val type: OblanexDialogType
) {
    @SerializedName("id")
    var dialogId: Long = 0

    /**
     * May stay null, so callers must handle a dialog without a roster.
     */
    @SerializedName("data")
    @GsonNullable
    var data: GameRoster? = null
}
