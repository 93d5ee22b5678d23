/*
 * Converts DataBindingSpan to and from Gson JSON by nesting each span's JSON inside a string
 * primitive. Reading parses that string, reads spanType to find the concrete class, then decodes
 * the same string into that class.
 */
package com.lanlatix.weparty.commonui.text.span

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

internal object DataBindingSpanParser : JsonDeserializer<DataBindingSpan>, JsonSerializer<DataBindingSpan> {
    override fun serialize(
        src: DataBindingSpan?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        return if (src == null) null else JsonPrimitive(src.toJson())
    }

    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): DataBindingSpan? {
        // Expects the string primitive that serialize writes. A missing or unknown spanType
        // returns null instead of an error.
        val jsonStr = json?.asString
        if (jsonStr == null) return null
        val jsonObj = JsonUtils.toJSONObject(jsonStr)
        val spanType = jsonObj?.optString("spanType") ?: return null
        val clazz = DataBindingSpanType.getClazzForType(spanType) ?: return null
        return jsonStr.fromJson(clazz) as DataBindingSpan?
    }
}
