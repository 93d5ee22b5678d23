/*
 * Sends translation requests through a lazily created TranslateApi service and unwraps each
 * response. Each call awaits the service, turns a Success into a Success holding the response's
 * inner data, and passes a Failure's error through unchanged. The target language defaults to the
 * current language manager's code, or English's code when no manager instance exists.
 */
package com.lanlatix.weparty.module.language

import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.locale.language.data.Language
import com.lanlatix.weparty.App
import platform.ApiResult

class TranslateManager {

    /**
     * Built on first use from the app's network service, so App.instance must be set up before the
     * first translation call.
     */
    private val profileHttpService: TranslateApi by lazy {
        App.instance.networkService.getService(TranslateApi::class.java)
    }

    /**
     * 翻译文本
     * @param text 要翻译的文本
     * @param language 目标语言代码，例如 "en"、"zh" 等
     * @return 翻译结果包装的Result对象
     */
    suspend fun translateText(text: String, language: String = LanguageManagerHolder.getInstance()?.languageCode ?: Language.EN.code): ApiResult<String> {
        // The !! throws if a successful response carries null data, instead of returning a
        // Failure.
        return when (val result = profileHttpService.translate(TranslateSingleData(text, language))) {
            is ApiResult.Success -> ApiResult.Success(result.data.data!!)
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }


    /**
     * Sends the whole list in one request, so each message id can be matched to its translated
     * text in the result.
     */
    suspend fun translateTextList(texts: List<TranslateData>, language: String = LanguageManagerHolder.getInstance()?.languageCode ?: Language.EN.code): ApiResult<TranslateLanguageListData> {
        return when (val result = profileHttpService.translateMultiText(TranslateLanguageListData(texts, language))) {
            is ApiResult.Success -> ApiResult.Success(result.data.data!!)
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    /**
     * Sends one text with several target languages; each result pairs a text with its language.
     */
    suspend fun translateTextMultiLanguage(text: String, languages: List<String>): ApiResult<List<TranslateSingleData>> {
        return when (val result = profileHttpService.translateMultiLanguage(RequestTranslateSingleData(text, languages))) {
            is ApiResult.Success -> ApiResult.Success(result.data.data!!)
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

}
