package searchapi

import app.network.response.BaseResponse
import com.lanlatix.weparty.module.profile.data.SearchResultItem
import platform.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

/** The search page's server call: the users and rooms whose short ids are the searched numbers. */
interface SearchHttpService {

    @GET("search/searchUserAndRoom")
    suspend fun searchUserAndRoom(@Query("ids") ids: List<Long>): ApiResult<BaseResponse<List<SearchResultItem>?>>
}
