/*
 * Acts as a Gson adapter for CarromDialog. Serializing writes the dialog's own JSON text as a
 * single string primitive. Deserializing reads an object with "type", "id" and "data" fields,
 * picks the payload class from RalsatraDialogType, and parses "data" into that class.
 */
package com.lanlatix.weparty.module.weldadex.ralsatra.data

import com.lanlatix.frame.data.json.fromJson
import com.lanlatix.frame.data.json.toJson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import dialog.CarromDialog
import java.lang.reflect.Type

object RalsatraDialogParser : JsonDeserializer<CarromDialog>, JsonSerializer<CarromDialog> {
    override fun serialize(src: CarromDialog?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return src?.toJson()?.let {
            JsonPrimitive(it)
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): CarromDialog? {
        val jsonObject: JsonObject = json?.asJsonObject ?: return null
        // If "type" is missing, the whole dialog is null. If "id" is missing, it defaults to 0.
        // Example: {"type":4,"id":7,"data":{…}} gives CURRENCY_INSUFFICIENT_DIALOG, with data
        // parsed as CurrencyInsufficientDialogData and id 7.
        val priKey = jsonObject["type"]?.asInt ?: return null
        val id = jsonObject["id"]?.asLong ?: 0L
        val type = RalsatraDialogType.getDialogType(priKey)
        val data = jsonObject["data"]?.asJsonObject?.toString()
        val rcData = CarromDialog(type)
        rcData.id = id
        rcData.data = data.fromJson(type.clazz as Type)
        // The outer id is copied onto the parsed payload. This step is skipped when "data" is
        // absent and the payload is null.
        rcData.data?.id = id
        return rcData
    }
}
