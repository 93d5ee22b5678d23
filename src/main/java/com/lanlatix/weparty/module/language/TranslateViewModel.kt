/*
 * Keeps the current user's voice and text translate decorations and runs text translations, doing
 * all network work in viewModelScope on the io dispatcher. fetchLanguageTranslateSwitch loads both
 * decorations, but only when the global auto translate config is on. The decoration map it stores
 * in translateDecorLiveData is what isVoiceTranslateEnabled and isTextTranslateEnabled read.
 * changeLanguageTranslateSwitch updates one decoration and then refetches the map. Each translate
 * method calls the package-level translateManager and sends its result both to a shared live data
 * and to one the caller owns.
 */
package com.lanlatix.weparty.module.language

import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.getGlobalConfigManager
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import decor.model.DecorItem
import decor.model.EmptyDecor
import decor.model.LanguageTextTranslateDecor
import decor.model.LanguageVoiceTranslateDecor
import kotlinx.coroutines.launch
import platform.ApiResult

class TranslateViewModel : BaseViewModel() {

    // 用户已拥有的语音，文字自动翻译装饰品
    val translateDecorLiveData = EventLiveData<Map<DecorType, DecorItem>>()

    // 拉取翻译装饰品的结果
    val translateResultLiveData = EventLiveData<ApiResult<Map<DecorType, DecorItem>>>()

    // 变更翻译装饰品状态的结果
    val switchUpdateLiveData = EventLiveData<Map<DecorType, DecorItem>>()

    /**
     * 单条文本翻译的结果
     */
    val translateTextLiveData = EventLiveData<ApiResult<String>>()

    // 批量翻译返回结果
    val translateSwitchLiveData = EventLiveData<ApiResult<TranslateLanguageListData>>()

    // 多语言翻译
    val multiLanguageTranslateLiveData = EventLiveData<ApiResult<List<TranslateSingleData>>>()

    /**
     * 获取用户最新的语音，文字翻译装饰品
     */
    fun fetchLanguageTranslateSwitch(sendResult: Boolean = true) {
        // 未启用全局自动翻译，无需检测翻译装饰品
        if (!isAutoTranslateEnabled()) {
            // Nothing is sent here, so translateResultLiveData observers get no event and
            // translateDecorLiveData keeps whatever map it held before.
            return
        }

        viewModelScope.launch(Dispatcher.io) {
            val uid = ProfileModule.getCurrentUid()
            val types = setOf(DecorType.VOICE_TRANSLATE, DecorType.TEXT_TRANSLATE)
            // Both decoration types come back in a single request for the current uid.
            val r = ProfileModule.getUserDecorations(uid, types, false)

            if (r is ApiResult.Success) {
                // Only a success replaces the stored map, so after a failure the enabled checks
                // keep answering from the previous map.
                translateDecorLiveData.send(r.data)
            }
            if (sendResult) {
                // The raw result is sent whether it is a success or a failure.
                translateResultLiveData.send(r)
            }
        }
    }

    // 用户是否已启用语聊翻译
    fun isVoiceTranslateEnabled(): Boolean {
        // Returns false when no map has been stored yet, when the key is absent, or when the entry
        // is not a LanguageVoiceTranslateDecor (for example EmptyDecor).
        return translateDecorLiveData.value?.get(DecorType.VOICE_TRANSLATE)?.let {
            (it as? LanguageVoiceTranslateDecor)?.open
        } ?: false
    }

    fun changeLanguageTranslateSwitch(switch: Boolean, type: DecorType, sendUpdateRlt: Boolean = false) {
        viewModelScope.launch(Dispatcher.io) {
            // true is sent as "1" and false as "0".
            val r = ProfileModule.fetchDecorations(type, if (switch) "1" else "0")
            when (r) {
                is ApiResult.Success -> {
                    // The refetch passes sendUpdateRlt, which defaults to false, so a plain toggle
                    // does not fire translateResultLiveData; it is also skipped when global auto
                    // translate is off.
                    switchUpdateLiveData.send(r.data)
                    // 装饰品启用/关闭后需要更新装饰品列表
                    fetchLanguageTranslateSwitch(sendUpdateRlt)
                }
                is ApiResult.Failure -> {
                    // On failure the type is mapped to EmptyDecor rather than left out, so
                    // observers of switchUpdateLiveData can tell which switch failed to change.
                    switchUpdateLiveData.send(mapOf(type to EmptyDecor))
                }
                else -> Unit
            }
        }
    }

    // 用户是否已启用文字翻译
    fun isTextTranslateEnabled(): Boolean {
        // Falls back to false in the same cases as the voice check.
        return translateDecorLiveData.value?.get(DecorType.TEXT_TRANSLATE)?.let {
            (it as? LanguageTextTranslateDecor)?.open
        } ?: false
    }

    /**
     * 翻译文本消息
     * @param text 待翻译文本
     * @param liveData 接收翻译后的字符串，失败时为空字符串
     */
    fun translateText(text: String, liveData: ObservableLiveData<String>) {
        viewModelScope.launch(Dispatcher.io) {
            // Fully qualified so it names the package-level translateManager.
            val translateManager = com.lanlatix.weparty.module.language.translateManager
            val result = translateManager.translateText(text)
            // The shared live data receives the full ApiResult, while the caller's live data
            // receives only the string.
            translateTextLiveData.send(result)
            if (result is ApiResult.Success) {
                liveData.send(result.data)
            } else {
                // Every non-success result maps to "", so the caller cannot tell a failure from an
                // empty translation.
                liveData.send("")
            }
        }
    }

    // 翻译列表数据
    fun translateTextList(translateList: List<TranslateData>): ObservableLiveData<ApiResult<TranslateLanguageListData>> {
        // A fresh live data is created for each call, so results from separate batches never share
        // one observer.
        val liveData = ObservableLiveData<ApiResult<TranslateLanguageListData>>()
        viewModelScope.launch(Dispatcher.io) {
            val translateManager = com.lanlatix.weparty.module.language.translateManager
            val result = translateManager.translateTextList(translateList)
            translateSwitchLiveData.send(result)
            liveData.send(result)
        }
        // This is returned before the coroutine finishes, so the result arrives later through the
        // live data.
        return liveData
    }

    // 翻译多语言
    fun translateTextMultiLanguage(text: String, languages: List<String>,
                                   liveData: ObservableLiveData<ApiResult<List<TranslateSingleData>>>
    ) {
        viewModelScope.launch(Dispatcher.io) {
            val translateManager = com.lanlatix.weparty.module.language.translateManager
            // The same result object goes to the shared live data and to the caller's live data.
            val result = translateManager.translateTextMultiLanguage(text, languages)
            multiLanguageTranslateLiveData.send(result)
            liveData.send(result)
        }
    }

    /**
     * 从全局配置中判断是否启用了全局自动翻译功能
     */
    fun isAutoTranslateEnabled(): Boolean {
        // Only the first config entry counts, and a missing or empty list yields false.
        return getGlobalConfigManager().getConfigList(GlobalConfigType.GLOBAL_AUTO_TRANSLATE_SWITCH)?.firstOrNull()?.let {
            GlobalAutoTranslateConfig(it).isOpened
        } ?: false
    }
}
