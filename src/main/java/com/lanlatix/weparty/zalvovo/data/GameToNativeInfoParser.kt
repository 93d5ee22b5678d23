/*
 * A Gson deserializer that picks the data class from the info's type code before reading the data.
 */
package com.lanlatix.weparty.zalvovo.data

import app.zalvovo.model.GameToNativeInfo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/** Reads a game's info ({"type":n,"data":{...}}) with its data as the info's type gives it. */
object GameToNativeInfoParser : JsonDeserializer<GameToNativeInfo> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): GameToNativeInfo? {
        // Null or non-object JSON yields null instead of throwing.
        val obj = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        // A missing type yields null; an unknown code maps to UNKNOWN.
        val type = GameToNativeInfoType.fromType(obj.get("type")?.asInt ?: return null)
        // Missing or non-object data is read as {}, so the type's class still gets an instance.
        val data = obj.get("data")?.takeIf { it.isJsonObject } ?: JsonObject()
        return GameToNativeInfo(type, context.deserialize<GameToNativeInfoData>(data, type.clazz))
    }
}
