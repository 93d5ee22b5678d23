/*
 * Gson adapter that stores a Content as JSON text nested as a string inside the outer JSON. On
 * reading, it parses that string, reads its "type" field and lets MessageType pick the concrete
 * class to deserialize into.
 */
package com.lanlatix.weparty.module.room.chat.data

import chat.content.Content
import com.lanlatix.frame.data.json.fromJson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.util.JsonUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

object ContentParser: JsonDeserializer<Content?>, JsonSerializer<Content?> {

    override fun serialize(content: Content?, type: Type?, context: JsonSerializationContext?): JsonElement? {
        if (content!= null){
            // The content is written as a string primitive, which is the form deserialize reads
            // back with asString.
            return JsonPrimitive(content.toJson())
        }
        return null
    }


    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Content? {
        val stringData = element?.asString ?: return null
        // If toJsonObject returns null, the optString call is skipped and the result is null.
        val jsonObject = JsonUtils.toJsonObject(stringData)
        val type = jsonObject?.optString("type") ?: return null
        // fromType falls back to UNKNOWN for unmatched strings, so an unrecognised type still
        // resolves to UnknownMessage.
        val clazz = MessageType.getClazzByType(type)
        if (clazz != null) {
            return fromJson(stringData, clazz) as Content?
        }
        return null
    }

}
