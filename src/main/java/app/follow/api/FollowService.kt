package app.follow.api

import androidx.lifecycle.LiveData
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import com.lanlatix.weparty.module.profile.data.UserInfo
import follow.model.FollowInfoRes
import follow.model.NewFan
import follow.model.UserFanInfo
import follow.model.UserFollowingInfo
import platform.ApiResult

/**
 * Follow operations for the current user; most calls return an LiveData whose ApiResult carries
 * success or failure to the caller.
 */
interface FollowService {
    fun clearAll()

    /**
     * Each emission wraps a Long and Boolean pair in ApiResult, so failed changes arrive on the same
     * stream as successful ones.
     */
    fun observeFollowChange(): LiveData<ApiResult<Pair<Long, Boolean>>>

    /**
     * 关注某个 uid
     */
    fun followUser(
        uid: Long,
        from: FollowOpFrom,
        fromScene: FromScene = FromScene.INITIATIVE_FOLLOW,
        extra: Long? = null
    ): LiveData<ApiResult<Any>>

    /**
     * 取消关注某个 uid
     */
    fun unfollowUser(uid: Long, from: FollowOpFrom): LiveData<ApiResult<Any>>

    /**
     * 查看当前用户是否关注过某个 uid
     */
    fun isFollowing(uid: Long): LiveData<Boolean>

    /**
     * 查看当前用户是否关注过某些 uid
     */
    fun batchGetFollowInfo(uids: Set<Long>, useCache: Boolean = true): LiveData<Map<Long, Boolean>>

    /**
     * 批量关注接口
     */
    fun batchFollowUsers(uids: Set<Long>, from: FollowOpFrom, fromScene: FromScene, extra: Long?)

    /**
     * 获取关注列表
     */
    fun followingList(): LiveData<ApiResult<List<UserFollowingInfo>>>

    /**
     * 清空关注列表缓存
     */
    fun clearFollowingCache()

    /**
     * 获取粉丝列表
     */
    fun fansList(): LiveData<ApiResult<List<UserFanInfo>>>

    /**
     * 清空粉丝列表缓存
     */
    fun clearFanCache()

    /**
     * 获取自己的最新关注人通知
     */
    fun latestFollowInfo(): LiveData<ApiResult<Pair<Long, FollowInfoRes>>>

    /**
     * 获取自己的最新粉丝变化
     */
    fun latestFollowChange(): LiveData<ApiResult<Pair<Long, Boolean>>>

    /**
     * 标记某个粉丝已读
     */
    fun markFanRead(uid: Long)

    /**
     * 删除某个粉丝
     */
    fun removeFan(uid: Long): LiveData<ApiResult<Any>>

    fun clearFollowCache()

    /**
     * 关注状态
     */
    fun followState(): LiveData<ApiResult<Boolean>>

    /**
     * 获取互相关注的用户
     */
    fun mutualFollowers(): LiveData<ApiResult<List<UserInfo>>>

    /**
     * 获取自己关注列表中的用户状态列表
     */
    fun followStatusList(): LiveData<ApiResult<List<Boolean>>>

    /**
     * 获取新的粉丝列表
     */
    fun newFans(): LiveData<ApiResult<List<NewFan>>>

    /**
     * 设置新粉丝未读数量
     */
    fun setUnreadNewFanCount(count: Int)

    /**
     * 取消粉丝通知
     */
    fun cancelFanNotify(uid: Long)

    fun clearNewFans()
}
