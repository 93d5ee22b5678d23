package com.lanlatix.frame.data.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** The type adapters, each by the type it reads and writes, that the app's Gson is built with. */
interface IGsonAdapterConfig {
    val typeAdapters: Map<Type, Any>
}

private var adapterConfig: IGsonAdapterConfig? = null

@Volatile
private var appGson: Gson? = null

private fun buildGson(): Gson = GsonBuilder().apply {
    adapterConfig?.typeAdapters?.forEach { (type, adapter) -> registerTypeAdapter(type, adapter) }
}.create()

/** Builds the app's Gson again with [config]'s type adapters. */
fun registerGsonAdapter(config: IGsonAdapterConfig) {
    adapterConfig = config
    appGson = buildGson()
}

/** The app's one Gson instance. */
@get:JvmName("gsonValue")
val gson: Gson
    get() = appGson ?: buildGson().also { appGson = it }

fun gson(): Gson = gson

fun getGson(): Gson = gson

/** This object as JSON; null when it can't be written. */
fun Any?.toJson(): String? = try {
    gson.toJson(this)
} catch (e: Exception) {
    null
}

fun Any?.toJsonString(): String? = toJson()

/** This JSON read as [type]; null when it is null, empty or not valid for the type. */
fun <T> String?.fromJson(type: Type): T? {
    if (isNullOrEmpty()) return null
    return try {
        gson.fromJson<T>(this, type)
    } catch (e: Exception) {
        null
    }
}

fun <T> String?.fromJson(clazz: Class<T>): T? = fromJson(clazz as Type)

inline fun <reified T> String?.fromJson(): T? = fromJson(object : TypeToken<T>() {}.type)

@JvmName("fromJsonOf")
fun <T> fromJson(json: String?, clazz: Class<T>): T? = json.fromJson(clazz)

/** The JSON helpers under the file name that callers give them. */
object GsonExtKt {
    fun getGson(): Gson = gson

    fun toJson(value: Any?): String? = value.toJson()
}
