package app.follow.api

import androidx.lifecycle.SSs5SSS55S_2
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import com.lanlatix.weparty.module.profile.data.UserInfo
import follow.model.FollowInfoRes
import follow.model.NewFan
import follow.model.UserFanInfo
import follow.model.UserFollowingInfo
import platform.Result2

/**
 * Follow operations for the current user; most calls return an SSs5SSS55S_2 whose Result2 carries
 * success or failure to the caller.
 */
interface FollowService {
    fun clearAll()

    /**
     * Each emission wraps a Long and Boolean pair in Result2, so failed changes arrive on the same
     * stream as successful ones.
     */
    fun observeFollowChange(): SSs5SSS55S_2<Result2<Pair<Long, Boolean>>>

    /**
     * 关注某个 uid
     */
    fun followUser(
        uid: Long,
        from: FollowOpFrom,
        fromScene: FromScene = FromScene.INITIATIVE_FOLLOW,
        extra: Long? = null
    ): SSs5SSS55S_2<Result2<Any>>

    /**
     * 取消关注某个 uid
     */
    fun unfollowUser(uid: Long, from: FollowOpFrom): SSs5SSS55S_2<Result2<Any>>

    /**
     * 查看当前用户是否关注过某个 uid
     */
    fun isFollowing(uid: Long): SSs5SSS55S_2<Boolean>

    /**
     * 查看当前用户是否关注过某些 uid
     */
    fun batchGetFollowInfo(uids: Set<Long>, useCache: Boolean = true): SSs5SSS55S_2<Map<Long, Boolean>>

    /**
     * 批量关注接口
     */
    fun batchFollowUsers(uids: Set<Long>, from: FollowOpFrom, fromScene: FromScene, extra: Long?)

    /**
     * 获取关注列表
     */
    fun followingList(): SSs5SSS55S_2<Result2<List<UserFollowingInfo>>>

    /**
     * 清空关注列表缓存
     */
    fun clearFollowingCache()

    /**
     * 获取粉丝列表
     */
    fun fansList(): SSs5SSS55S_2<Result2<List<UserFanInfo>>>

    /**
     * 清空粉丝列表缓存
     */
    fun clearFanCache()

    /**
     * 获取自己的最新关注人通知
     */
    fun latestFollowInfo(): SSs5SSS55S_2<Result2<Pair<Long, FollowInfoRes>>>

    /**
     * 获取自己的最新粉丝变化
     */
    fun latestFollowChange(): SSs5SSS55S_2<Result2<Pair<Long, Boolean>>>

    /**
     * 标记某个粉丝已读
     */
    fun markFanRead(uid: Long)

    /**
     * 删除某个粉丝
     */
    fun removeFan(uid: Long): SSs5SSS55S_2<Result2<Any>>

    fun clearFollowCache()

    /**
     * 关注状态
     */
    fun followState(): SSs5SSS55S_2<Result2<Boolean>>

    /**
     * 获取互相关注的用户
     */
    fun mutualFollowers(): SSs5SSS55S_2<Result2<List<UserInfo>>>

    /**
     * 获取自己关注列表中的用户状态列表
     */
    fun followStatusList(): SSs5SSS55S_2<Result2<List<Boolean>>>

    /**
     * 获取新的粉丝列表
     */
    fun newFans(): SSs5SSS55S_2<Result2<List<NewFan>>>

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
