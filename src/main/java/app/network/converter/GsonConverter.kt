/*
 * Gson-backed converter from a JSON string to an object: the factory binds a shared Gson and a
 * target Type into a new converter, whose convert parses the string into that type.
 */
package app.network.converter

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

class GsonConverter<ResponseT>(
    private val gson: Gson,
    private val responseType: Type
) : Converter<String, ResponseT> {

    override fun convert(json: String): ResponseT {
        return try {
            gson.fromJson(json, responseType)
        } catch (throwable: JsonSyntaxException) {
            // Malformed JSON yields null rather than an exception, so callers must check for null;
            // other Gson exceptions still propagate.
            null as ResponseT
        }
    }

    class GsonConverterFactory(private val gson: Gson) : Converter.ConverterFactory {

        override fun <ResponseT> responseConverter(
            responseType: Type
        ): Converter<String, ResponseT> {
            return GsonConverter(gson, responseType)
        }

        companion object {

            fun create(gson: Gson): GsonConverterFactory = GsonConverterFactory(gson)
        }
    }
}
