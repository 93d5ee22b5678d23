package app.dialog.event

import app.zalvovo.model.GameRoster
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lanlatix.frame.data.json.getGson
import com.google.gson.annotations.JsonAdapter
import com.lanlatix.weparty.module.weldadex.uno.data.UnoDialogType
import java.lang.reflect.Type

/** A game page's request to show a dialog: its kind and, for a result, the game's roster. */
@JsonAdapter(DialogEvent.Parser::class)
data class DialogEvent(
    val type: UnoDialogType? = null,
    val gameRoster: GameRoster? = null,
) {
    /** Reads {"type":n,"gameRoster":{...}}, the roster as the class that the dialog's type gives. */
    class Parser : JsonDeserializer<DialogEvent> {
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): DialogEvent =
            read(json.asJsonObject, null, context::deserialize)
    }

    companion object {
        /** Reads [json] as [Parser] does, a result's roster as [resultRoster] (the result of the game that asks) where it is given. */
        fun read(json: String, resultRoster: Class<out GameRoster>?): DialogEvent {
            val gson = getGson()
            return read(gson.fromJson(json, JsonObject::class.java), resultRoster) { element, type -> gson.fromJson(element, type) }
        }

        private fun read(obj: JsonObject, resultRoster: Class<out GameRoster>?, parse: (JsonElement, Type) -> GameRoster?): DialogEvent {
            val type = UnoDialogType.entries.firstOrNull { it.type == obj.get("type")?.asInt }
            val clazz = if (type == UnoDialogType.GAME_RESULT && resultRoster != null) resultRoster else type?.clazz
            val roster = obj.get("gameRoster")?.takeIf { it.isJsonObject }?.let { parse(it, clazz ?: GameRoster::class.java) }
            return DialogEvent(type, roster)
        }
    }
}
