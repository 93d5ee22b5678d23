package app.network.converter

import java.io.IOException
import java.lang.reflect.Type

/**
 * Represents analyst and interface responsible to make suitable classes to response body.
 *
 * @exception IOException
 * @param I inbound class before can be gotten.
 * @param O response body class after can be gotten.
 */
interface Converter<in I, out O> {

    /**
     * A responsible in creating response class from response body.
     *
     * @param value inbound response into conversion.
     * @return outbound response from conversion.
     */
    @Throws(IOException::class)
    fun convert(value: I): O

    /**
     * Input is always a String body; ResponseT is not checked against responseType because of
     * erasure.
     */
    interface ConverterFactory {

        /**
         * A responsible in creating response converter class.
         *
         * @param responseType fully qualified type need to response (wanted object).
         * @return [Converter] a converter.
         */
        fun <ResponseT> responseConverter(responseType: Type): Converter<String, ResponseT>
    }
}
