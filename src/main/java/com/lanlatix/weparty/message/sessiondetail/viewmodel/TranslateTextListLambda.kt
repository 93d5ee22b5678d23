/*
 * Translates a batch of text items through the translate manager and forwards the returned result
 * to a caller-supplied observable live data.
 */
package com.lanlatix.weparty.message.sessiondetail.viewmodel

import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.weparty.module.language.TranslateData
import com.lanlatix.weparty.module.language.TranslateLanguageListData
import com.lanlatix.weparty.module.language.getTranslateManager
import platform.ApiResult as Result

private suspend fun SessionDetailViewModel.translateTextListLambda(
    translateList: List<TranslateData>,
    liveData: ObservableLiveData<Result<TranslateLanguageListData>>
) {
    // The call suspends until the whole list is handled, and the one result it returns is then
    // sent unchanged.
    getTranslateManager().translateTextList(translateList).also {
        liveData.send(it)
    }
}
