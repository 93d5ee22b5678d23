/*
 * Retrofit declarations for the translation endpoints, each a suspend call whose reply is wrapped
 * in ApiResult around BaseResponse; they differ in request shape and payload.
 */
package com.lanlatix.weparty.module.language

import http.ApiMethod
import retrofit2.http.Body
import retrofit2.http.POST
import platform.ApiResult
import app.network.response.BaseResponse

interface TranslateApi {
    @ApiMethod
    @POST("translate/multiLanguage")
    suspend fun translateMultiLanguage(@Body request: RequestTranslateSingleData): ApiResult<BaseResponse<List<TranslateSingleData>>>
    @ApiMethod
    @POST("translate")
    suspend fun translate(@Body request: TranslateSingleData): ApiResult<BaseResponse<String>>

    /**
     * Sends and receives the same TranslateLanguageListData type.
     */
    @ApiMethod
    @POST("translate/multiText")
    suspend fun translateMultiText(@Body request: TranslateLanguageListData): ApiResult<BaseResponse<TranslateLanguageListData>>
}
