package service

import app.network.response.BaseResponse
import com.lanlatix.weparty.module.youtube.data.YoutubeVideoListReq
import com.lanlatix.weparty.module.youtube.data.YoutubeVideoListRes
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST

/** The videos that a video room can play, page by page, all or by a search word. */
interface YoutubeHttpService {

    @POST("youtube/getVideoList")
    suspend fun getVideoList(@Body req: YoutubeVideoListReq): ApiResult<BaseResponse<YoutubeVideoListRes>>
}
