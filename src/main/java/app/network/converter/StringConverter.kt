/*
 * Converter whose factory returns a new instance for any requested type; convert ignores its input
 * and returns null for every string.
 */
package app.network.converter

import java.lang.reflect.Type

class StringConverter<ResponseT> : Converter<String, ResponseT> {

    override fun convert(value: String): ResponseT {
        return null as ResponseT
    }

    class StringConverterFactory : Converter.ConverterFactory {
        override fun <ResponseT> responseConverter(responseType: Type): Converter<String, ResponseT> {
            return StringConverter()
        }
    }
}
