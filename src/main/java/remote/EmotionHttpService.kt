/*
 * Declares the emotion module's server calls for Retrofit, each a suspend call whose answer comes
 * wrapped as ApiResult of BaseResponse. The package list and the lucky number both post an
 * EmotionPackagesRequest body, one emotion is fetched by its id, and sendEmotion's payload is
 * typed Any, so no shape is given to it.
 */
package remote

import app.marker.EmotionPackagesRequest
import app.marker.EmotionSendRequest
import app.network.response.BaseResponse
import com.lanlatix.weparty.module.emotion.data.EmotionInfo
import com.lanlatix.weparty.module.emotion.data.EmotionLuckyNumber
import com.lanlatix.weparty.module.emotion.data.EmotionPackage
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The emotion module's server calls: the packages, one emotion, sending one in a room, and the lucky number. */
interface EmotionHttpService {

    @POST("emotion/getEmotionPackages")
    suspend fun fetchEmotionPackages(@Body req: EmotionPackagesRequest): ApiResult<BaseResponse<List<EmotionPackage>>>

    /**
     * The id goes into the url as a query parameter, e.g. emotionId 12 asks for
     * emotion/getEmotion?emotionId=12.
     */
    @GET("emotion/getEmotion")
    suspend fun fetchEmotionInfo(@Query("emotionId") emotionId: Int): ApiResult<BaseResponse<EmotionInfo>>

    @POST("emotion/sendEmotion")
    suspend fun sendEmotion(@Body req: EmotionSendRequest): ApiResult<BaseResponse<Any>>

    @POST("emotion/getLuckyNumber")
    suspend fun fetchLuckyNumber(@Body req: EmotionPackagesRequest): ApiResult<BaseResponse<EmotionLuckyNumber>>
}
