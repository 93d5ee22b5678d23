package com.lanlatix.weparty.module.language

import http.ApiMethod
import retrofit2.http.Body
import retrofit2.http.POST
import platform.Result2
import app.network.response.BaseResponse

interface TranslateApi {
    /**
     * One text with several languages comes back as a list of TranslateSingleData.
     */
    @ApiMethod
    @POST("translate/multiLanguage")
    suspend fun translateMultiLanguage(@Body request: RequestTranslateSingleData): Result2<BaseResponse<List<TranslateSingleData>>>
    @ApiMethod
    @POST("translate")
    suspend fun translate(@Body request: TranslateSingleData): Result2<BaseResponse<String>>

    /**
     * TranslateLanguageListData serves as both the request and the response body.
     */
    @ApiMethod
    @POST("translate/multiText")
    suspend fun translateMultiText(@Body request: TranslateLanguageListData): Result2<BaseResponse<TranslateLanguageListData>>
}
