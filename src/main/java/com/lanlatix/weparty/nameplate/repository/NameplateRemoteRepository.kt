/*
 * Wraps MedalService so each nameplate request is a suspend call that goes straight to the service
 * with fixed extras filled in. The extras are pageType 3 for the wall, and the nameplate notice
 * type with 0 for history.
 */
package com.lanlatix.weparty.nameplate.repository

import com.lanlatix.weparty.module.message.data.CommonMessageType
import request.NameplateRequest
import app.medal.net.MedalService

/*
* @description 名牌相关接口仓库
*/
class NameplateRemoteRepository(private val service: MedalService) {
    /**
     * Passes retry and size through unchanged, so a null goes to the service as is.
     */
    suspend fun getNameplates(retry: Long?, size: Long?) = service.getNameplateDetails(retry, size)

    //查询名牌Id获取名牌信息
    suspend fun queryNameplatesByIds(type: List<Long>) = service.updateUserNameplate(NameplateRequest(type))

    //获取获取用户个人名牌墙
    suspend fun getNameplateDetail(uid: Long?) = service.getUserNewMedalsWall(uid, pageType = 3)

    //名牌历史消息
    suspend fun getNameplateNotice() = service.getCommonMessagesByTypes(listOf<Int>(CommonMessageType.NameplateNotice.type), 0)

}
