package com.lanlatix.weparty.commonui.text.span

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** Writes a DataBindingSpanType as its type string and reads one back (null for a type not known). */
internal object DataBindingSpanTypeParser : JsonDeserializer<DataBindingSpanType>, JsonSerializer<DataBindingSpanType> {
    override fun serialize(src: DataBindingSpanType, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src.type)

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DataBindingSpanType? =
        DataBindingSpanType.findByType(json?.asString.orEmpty())
}
