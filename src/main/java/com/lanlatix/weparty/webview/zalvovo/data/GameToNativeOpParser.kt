/*
 * Converts game-to-native operations between JSON and GameToNativeOp for Gson. Deserializing reads
 * the numeric "op", maps it to a GameToNativeOpType, then parses "data" into that type's payload
 * class. Serializing wraps the op's own JSON text in a string primitive.
 */
package com.lanlatix.weparty.webview.zalvovo.data

import app.cocos.data.GameOpData
import app.cocos.data.GameToNativeOp
import com.lanlatix.frame.data.json.fromJson
import com.lanlatix.frame.data.json.toJson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

object GameToNativeOpParser : JsonDeserializer<GameToNativeOp>, JsonSerializer<GameToNativeOp> {
    /**
     * The output is a JSON string holding the op's JSON, not an inline object; a null source gives
     * null.
     */
    override fun serialize(src: GameToNativeOp?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return src?.let { myOp ->
            JsonPrimitive(myOp.toJson())
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): GameToNativeOp? {
        val jsonObj = json?.asJsonObject ?: return null
        // A missing "op" yields null instead of an op; a number not listed in the enum, such as 9,
        // becomes UNKNOWN.
        val op = jsonObj.get("op")?.asInt ?: return null
        val opType = GameToNativeOpType.fromOp(op)
        val myOp = GameToNativeOp(opType)
        // "data" must be absent, a JSON null or an object. Any other value makes asJsonObject
        // throw.
        val data = jsonObj.get("data")?.takeUnless { it.isJsonNull }?.asJsonObject?.toString()
        val clazz = opType.clazz
        // The as? cast leaves data null when the parsed value is not a GameOpData.
        myOp.data = fromJson(data, clazz) as? GameOpData
        return myOp
    }
}
