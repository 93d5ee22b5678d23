/*
 * A Gson deserializer for a game op: the op code picks a GameToNativeOpType, whose class is then
 * used to read the data.
 */
package com.lanlatix.weparty.zalvovo.data

import app.zalvovo.model.GameToNativeOp
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Reads a game's op ({"op":n,"data":{...}}) with its data as the op's type gives it. */
object GameToNativeOpParser : JsonDeserializer<GameToNativeOp> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): GameToNativeOp? {
        // Null or non-object JSON yields null.
        val obj = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        // A missing op yields null; an unknown code becomes UNKNOWN.
        val type = GameToNativeOpType.fromOp(obj.get("op")?.asInt ?: return null)
        return GameToNativeOp(type).apply {
            val data = obj.get("data")?.takeIf { it.isJsonObject } ?: com.google.gson.JsonObject()
            // UNKNOWN has no class, so its data stays null, and the manager's gameToNativeOp
            // handler then skips it.
            this.data = type.clazz?.let { context.deserialize<GameToNativeOpData>(data, it) }
        }
    }
}
