package com.lanlatix.weparty.profile.viewmodel

import app.goods.UserGoodsListRes
import com.lanlatix.weparty.module.store.StoreModule
import platform.ApiResult

/**
 * When isMyself is true, uid is ignored, so any value works there.
 */
internal suspend fun userProfileGoodsDef(isMyself: Boolean, uid: Long): ApiResult<UserGoodsListRes> {
    // The own profile is requested without a uid
    val param = if (isMyself) null else uid
    return StoreModule.fetchGoodDetail(param)
}
