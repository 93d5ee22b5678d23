package com.lanlatix.weparty.module.room.chat.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** Writes a MessageType as its type string and reads one back (UNKNOWN for a type not known). */
object MessageTypeParser : JsonDeserializer<MessageType>, JsonSerializer<MessageType> {
    override fun serialize(src: MessageType, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src.type)

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MessageType =
        MessageType.fromType(json?.asString.orEmpty())
}
