package com.lanlatix.weparty.module.weldadex.oblanex.data

import app.weldadex.state.OblanexDialog
import app.zalvovo.model.GameRoster
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads an oblanex game's dialog ({"type", "id", "data"}) as ralsatra's RalsatraDialogParser does:
 * an unknown code is UNKNOWN, a missing id 0, and the data takes the dialog's id.
 */
class OblanexDialogParser : JsonDeserializer<OblanexDialog> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): OblanexDialog? {
        val jsonObject = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        val code = jsonObject["type"]?.asInt ?: return null
        val dialog = OblanexDialog(OblanexDialogType.getDialogType(code))
        dialog.dialogId = jsonObject["id"]?.asLong ?: 0L
        dialog.data = jsonObject["data"]?.takeIf { it.isJsonObject }?.let { context.deserialize<GameRoster>(it, GameRoster::class.java) }
        dialog.data?.id = dialog.dialogId
        return dialog
    }
}
