/*
 * Plugs into Retrofit so that one shared Gson reads every response body and writes every request
 * body. Only a response type of ApiResult<T> is guarded: parse errors, and BaseResponse codes
 * other than 200, come back as Failure values rather than exceptions, and such a code first goes
 * through the config's handleErrorCode.
 */
package converter

import app.network.response.BaseResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanlatix.frame.network.NetworkService
import com.lanlatix.frame.network.data.NetworkResJsonParseError
import com.lanlatix.frame.util.getParameterUpperBound
import com.lanlatix.frame.util.getRawType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import platform.ApiResult
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Converts HTTP API bodies with Gson. A method that returns ApiResult<T> gets Success with the
 * body, or Failure with the app's error for a BaseResponse whose code is not 200 (the config's
 * createErrorFromCode) or for a body that is not JSON of T.
 */
class JsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        private const val CODE_SUCCESS = 200

        fun create(gson: Gson): JsonConverterFactory = JsonConverterFactory(gson)
    }

    /**
     * Never returns null, so in Retrofit no converter factory added after this one is ever asked
     * for response bodies.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // A raw type other than ApiResult, or an ApiResult with no type argument, is read straight
        // into the declared type, and any Gson error is thrown to the caller.
        if (getRawType(type) != ApiResult::class.java || type !is ParameterizedType) {
            val adapter = gson.getAdapter(TypeToken.get(type))
            return Converter<ResponseBody, Any?> { body -> body.use { adapter.fromJson(it.charStream()) } }
        }
        val adapter = gson.getAdapter(TypeToken.get(getParameterUpperBound(0, type)))
        return Converter<ResponseBody, ApiResult<Any?>> { body ->
            val value = try {
                // use closes the body whether parsing ends normally or throws.
                body.use { adapter.fromJson(it.charStream()) }
            } catch (e: Exception) {
                // A malformed body becomes a Failure here, so the call never throws for it.
                return@Converter ApiResult.Failure(NetworkResJsonParseError())
            }
            // Only a BaseResponse can fail on its code: code 401 gives Failure, while code 200,
            // any other type or a JSON null body gives Success.
            if (value is BaseResponse<*> && value.code != CODE_SUCCESS) {
                val config = NetworkService.innerService.config
                config.handleErrorCode(value.code, value.message, value.data)
                ApiResult.Failure(config.createErrorFromCode(value.code, value.message ?: "", value.data, 0))
            } else {
                ApiResult.Success(value)
            }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // The value is written with the declared parameter type, so the JSON follows that type
        // rather than the value's runtime class.
        return Converter<Any?, RequestBody> { value ->
            gson.toJson(value, type).toRequestBody("application/json; charset=UTF-8".toMediaType())
        }
    }
}
