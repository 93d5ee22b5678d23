/*
 * Parses a Cocos JSON message into a CocosJSRequest from its method, data and callback_method
 * keys, and never throws; empty or malformed input gives an empty method name.
 */
package cocos.bridge

import org.json.JSONObject

/**
 * Cocos 发给 Android 的消息格式
 */
data class CocosJSRequest(
    val methodName: String = "",
    var data: String? = null,
    val callbackMethod: String? = null
) {
    companion object Parser {
        fun parse(json: String?): CocosJSRequest {
            if (json.isNullOrEmpty()) return CocosJSRequest("", "", null)

            return try {
                val obj = JSONObject(json)
                CocosJSRequest(
                    methodName = obj.optString("method", ""),
                    data = obj.optJSONObject("data")?.toString(),
                    callbackMethod = obj.optString("callback_method", "")
                )
            } catch (e: Exception) {
                CocosJSRequest("", null, null)
            }
        }
    }
}
