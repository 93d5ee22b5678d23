/*
 * Builds the data for the user level detail screen. It fetches the user's profile, their current
 * level and the level configuration at the same time, then walks the config entries under key "21"
 * once. That pass sorts each level's rewards into gift rows, medal, badge and honor medal lists,
 * and privilege icons. The rows are grouped into ten-level blocks, the privileges are put in a
 * fixed order, and a header plus one section per category are appended in turn to a single list.
 * That list goes into the view model's level list and, with the groups and section titles, into
 * the state posted to effectLiveData.
 */
package com.lanlatix.weparty.level.viewmodel

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.viewmodel.setState
import com.lanlatix.weparty.level.R
import com.lanlatix.weparty.level.util.LevelPrivilegesIconUtil
import com.lanlatix.weparty.module.level.data.GiftItemData
import com.lanlatix.weparty.module.level.data.UserLevelConfigData
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import com.lanlatix.weparty.module.profile.data.UserInfo
import level.detail.DiffableItem
import level.detail.HonorMedalListItem
import level.detail.LevelDetailVO
import level.detail.LevelPrivilegeWrapper
import level.detail.LevelRewardItemData
import level.detail.LevelRewardListData
import level.detail.LevelTitleData
import level.detail.LevelUserInfoData
import level.detail.MedalItem
import level.detail.PrivilegeIconItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.level.LevelData
import app.network.response.BaseResponse
import platform.ApiResult
import app.ui.utils.withNonEmpty

/**
 * Runs in the caller's scope so the three requests below can be started with async. It returns
 * without touching the model when the config or the profile can't be read, and does nothing when
 * key "21" is missing.
 */
internal suspend fun CoroutineScope.loadUserLevelInfoList(uid: Long, model: LevelViewModel) {
    var index = -1
    // Everything shown on screen, in order: the current-level header first, then the privilege,
    // honor medal, medal and badge sections.
    val levelDiffList = arrayListOf<DiffableItem>()
    // The titles of the reward sections, each with its place in levelDiffList
    val titleList = mutableListOf<LevelTitleData>()
    // Its element starts as null, and the same holder is handed to all four section adders below,
    // so they share one value.
    val sectionTitle = Ref.ObjectRef<String>()
    // 荣耀勋章
    val honorMedalList = mutableListOf<HonorMedalListItem>()
    // 勋章
    val medalList = mutableListOf<MedalItem>()
    // 徽章
    val badgeList = mutableListOf<MedalItem>()
    // 奖励类型12的资源（填充后未再读取）
    val levelMsgBadgeList = mutableListOf<MedalItem>()
    // 等级权益
    val accumulateEnumList = mutableListOf<LevelPrivilegeWrapper>()
    // 奖励类型12对应的等级
    val levelMsgHave = mutableListOf<Int>()
    // 奖励类型47、48对应的等级
    val levelMsgHaveKeepInRoom = mutableListOf<Int>()
    // 每个等级的奖励
    val levelRewardItemList = mutableListOf<LevelRewardItemData>()
    // 分组后的等级信息列表
    val levelInfoGroupList = mutableListOf<LevelRewardListData>()

    // Each icon is reassigned for every reward of its type, so it ends up with the level of the
    // last such entry in config order. It stays null when no entry grants that privilege, and then
    // it is left out of the privilege list.
    var customGroupIcon: PrivilegeIconItem? = null
    var customProfileBackgroundIcon: PrivilegeIconItem? = null
    var goldenAvatarIcon: PrivilegeIconItem? = null
    var idSkinIcon: PrivilegeIconItem? = null
    var customGiftIcon: PrivilegeIconItem? = null
    var giftBoxIcon: PrivilegeIconItem? = null

    // All three requests are started before any is awaited, so they run concurrently and none
    // waits on another.
    val userInfoRes = async { model.userInfoDef(uid) }
    val levelInfoRes = async { model.levelInfoDef(uid) }

    var temp = ""
    // 等级数字头部
    val levelNumTitle = Ref.ObjectRef<LevelRewardListData>()

    val userLevelConfigInfoRes = async { model.userLevelConfigInfoDef() }

    val result = userInfoRes.await()
    // Any result other than Success gives null here; a null profile ends the load further down.
    val userInfo = if (result is ApiResult.Success<*>) {
        result.value as UserInfo?
    } else {
        null
    }

    val levelRes = levelInfoRes.await()
    // A missing level is allowed: userLevel becomes -1, no header is built, and the user-info part
    // of the state is null.
    val levelData = if (levelRes is ApiResult.Success<*>) {
        (levelRes.value as BaseResponse<*>?)?.data as LevelData?
    } else {
        null
    }

    val levelConfigRes = userLevelConfigInfoRes.await()
    // The config maps a string key to a list of per-level entries; only key "21" is read below.
    val levelConfigs = (if (levelConfigRes is ApiResult.Success<*>) {
        (levelConfigRes.value as BaseResponse<*>?)?.data as Map<String, List<UserLevelConfigData>>?
    } else {
        null
    }) ?: return

    // Checked only after all three awaits, so a missing profile still waits for the other two
    // requests.
    if (userInfo == null) {
        return
    }

    // -1 matches no config level, so no header row can be found for it.
    val userLevel = levelData?.level ?: -1

    //region json数据分解
    levelConfigs["21"]?.apply {
        // Entries are read in config order. Gift rows are sorted by level afterwards, but the
        // medal, badge and honor medal lists are passed on in this order.
        forEachIndexed { i, data ->
            if (data.rewards.isNullOrEmpty()) { return@forEachIndexed }

            // Stays -1 until an entry with rewards matches the user's level (its position) or lies
            // above it (the position before, not below 0). It is also set when the user is above
            // the last entry's level (lastIndex). Once set, it is not changed.
            if (index == -1) {
                index = when {
                    userLevel == data.level -> {
                        i
                    }
                    userLevel < data.level -> {
                        (i - 1).coerceAtLeast(0)
                    }
                    else -> {
                        // 如果用户等级大于最后一个，直接定位到最后一个
                        if (userLevel > last().level) {
                            lastIndex
                        } else {
                            index
                        }
                    }
                }
            }

            // The same status is stored on the level row and on each of its gift items, so both
            // agree.
            val status = model.calcLevelStatus(data)

            // region 礼物列表数据
            levelRewardItemList.add(
                LevelRewardItemData(
                    data.level,
                    data.rewards?.filterNot {
                        // 类型3、4、12、20之外的奖励展示到礼物列表
                        it.rewardResourceType in listOf(3, 4, 12, 20)
                    }?.map {
                        // Every reward type except 3, 4, 12 and 20 becomes a gift item, including
                        // types 41 to 49 that also set privileges below. The day count uses
                        // integer division: 259200 seconds gives 3, and anything under 86400 gives
                        // 0.
                        GiftItemData(
                            it.rewardResourceId,
                            it.rewardResourceUrl,
                            it.dynamicResourceUrl,
                            it.resourceName,
                            it.num,
                            it.rewardNum,
                            // 秒转天
                            it.rewardDuration / 86400,
                            it.rewardResourceType,
                            data.level
                        ).apply {
                            // 接收状态同步
                            receiveStatus = status
                        }
                    } ?: listOf(),
                    status
                )
            )
            // endregion

            data.rewards?.forEach {
                // Types not listed here get no special handling and appear only as gift items.
                when (it.rewardResourceType) {
                    3 -> {
                        // 勋章
                        medalList.add(
                            MedalItem(
                                userLevel,
                                data.level,
                                it.rewardResourceUrl,
                                name = it.resourceName,
                                isReceived = data.isReceived,
                                didaUrl = it.dynamicResourceUrl,
                            )
                        )
                    }
                    4 -> {
                        // 徽章
                        badgeList.add(
                            MedalItem(
                                userLevel,
                                data.level,
                                it.rewardResourceUrl,
                                resourceId = it.rewardResourceId,
                                name = it.resourceName,
                                duration = it.rewardDuration / 86400,
                                num = it.num,
                                isReceived = data.isReceived,
                                didaUrl = it.dynamicResourceUrl,
                            )
                        )
                    }
                    // The levels collected here are passed to CustomIdPrivilegeAdder when the
                    // privilege list is built.
                    12 -> {
                        levelMsgHave.add(data.level)
                        levelMsgBadgeList.add(
                            MedalItem(
                                userLevel,
                                data.level,
                                it.rewardResourceUrl,
                                name = it.resourceName,
                                isReceived = data.isReceived,
                            )
                        )
                    }
                    20 -> {
                        // 荣耀勋章
                        val receivedHonor = data.isReceived
                        honorMedalList.add(
                            HonorMedalListItem(
                                userLevel,
                                data.level,
                                it.resourceName,
                                it.rewardResourceUrl,
                                receivedHonor,
                                MedalInfoData(
                                    it.rewardResourceId,
                                    it.resourceName,
                                    0,
                                    it.rewardResourceUrl,
                                    it.dynamicResourceUrl,
                                ),
                                receivedHonor
                            )
                        )
                    }
                    41 -> {
                        // 自定义主题
                        customGroupIcon = PrivilegeIconItem(
                            data.level,
                            LevelPrivilegesIconUtil.LevelPrivilegesType.LevelCustomTheme
                        )
                    }
                    42 -> {
                        // 豪华麦位
                        goldenAvatarIcon = PrivilegeIconItem(
                            data.level,
                            LevelPrivilegesIconUtil.LevelPrivilegesType.LevelDeluxeMic
                        )
                    }
                    43 -> {
                        idSkinIcon = PrivilegeIconItem(
                            data.level,
                            LevelPrivilegesIconUtil.LevelPrivilegesType.LevelIDSkin
                        )
                    }
                    44 -> {
                        // 自定义礼物
                        customGiftIcon = PrivilegeIconItem(
                            data.level,
                            LevelPrivilegesIconUtil.LevelPrivilegesType.LevelCustomGift
                        )
                    }
                    45 -> {
                        // 房间幕布
                        giftBoxIcon = PrivilegeIconItem(
                            data.level,
                            LevelPrivilegesIconUtil.LevelPrivilegesType.LevelRoomCurtain
                        )
                    }
                    // Collects levels for MicDecorationPrivilegeAdder; an entry holding both types
                    // adds its level twice.
                    47, 48 -> {
                        levelMsgHaveKeepInRoom.add(data.level)
                    }
                    49 -> {
                        // 自定义个人主页背景
                        customProfileBackgroundIcon = PrivilegeIconItem(
                            data.level,
                            LevelPrivilegesIconUtil.LevelPrivilegesType.LevelCustomProfileBg
                        )
                    }
                }
            }
        }

        // Every entry with rewards adds one row, so this is empty only when no entry has rewards.
        // In that case the model keeps its old lists and no state is set.
        if (levelRewardItemList.isNotEmpty()) {
            // Sorting first makes the first row the lowest level, whatever the config order.
            levelRewardItemList.sortBy { it.level }
            // 首项标记
            levelRewardItemList.first().apply {
                isFirstItem = true
            }

            // 以十级为一组分组（1-10、11-20 ...），按组号升序
            levelRewardItemList.groupBy {
                ((abs(it.level - 1)) / 10)
            }.toSortedMap().values.map { list ->
                val levelTmpItem = list.firstOrNull()
                // Example: level 23 gives abs(22) / 10 = 2, so begin 21, end 30 and "21-30". Level
                // 0 uses abs(-1) and falls into group 0, "1-10".
                val range = levelTmpItem?.let {
                    val group = abs(it.level - 1) / 10
                    val begin = group * 10 + 1
                    val end = group * 10 + 10

                    "$begin-$end"
                } ?: ""
                // Rows inside a group are listed highest level first, while the groups themselves
                // stay ascending.
                LevelRewardListData(
                    userLevel,
                    ResourceUtils.getString(R.string.level_level_num_2, range),
                    list.sortedByDescending { it.level }
                )
            }.also {
                levelInfoGroupList.addAll(it)
            }

            // region 权益顺序
            if (customGroupIcon != null) {
                // The icons are locals reassigned inside a lambda, so Kotlin can't smart-cast them
                // after the null check, hence the !!. The order here is the display order: custom
                // theme, profile background, then whatever the mic decoration adder adds, deluxe
                // mic, ID skin, room curtain, then the custom ID adder, custom gift.
                accumulateEnumList.add(LevelPrivilegeWrapper(customGroupIcon!!))
            }

            if (customProfileBackgroundIcon != null) {
                accumulateEnumList.add(LevelPrivilegeWrapper(customProfileBackgroundIcon!!))
            }

            // MicDecorationPrivilegeAdder gets the same accumulateEnumList, so anything it adds
            // lands between the profile background and the deluxe mic.
            levelMsgHaveKeepInRoom.withNonEmpty(MicDecorationPrivilegeAdder(accumulateEnumList))

            if (goldenAvatarIcon != null) {
                accumulateEnumList.add(LevelPrivilegeWrapper(goldenAvatarIcon!!))
            }

            if (idSkinIcon != null) {
                accumulateEnumList.add(LevelPrivilegeWrapper(idSkinIcon!!))
            }

            if (giftBoxIcon != null) {
                accumulateEnumList.add(LevelPrivilegeWrapper(giftBoxIcon!!))
            }

            // Likewise, anything CustomIdPrivilegeAdder adds falls between the room curtain and
            // the custom gift.
            levelMsgHave.withNonEmpty(CustomIdPrivilegeAdder(accumulateEnumList))

            if (customGiftIcon != null) {
                accumulateEnumList.add(LevelPrivilegeWrapper(customGiftIcon!!))
            }
            // endregion

            // 当前等级所在分组作为头部
            levelRewardItemList.withNonEmpty { items ->
                items.firstOrNull { it.level == userLevel }?.let { current ->
                    val group = abs(current.level - 1) / 10
                    // Example: userLevel 15 gives group 1 and "11-20", the same range as its group
                    // above, since (group + 1) * 10 equals group * 10 + 10. There is no header
                    // when the user's level has no entry with rewards.
                    temp = "${group * 10 + 1}-${(group + 1) * 10}"
                    // The header holds only the current level's row, not the rest of its group.
                    levelNumTitle.element = LevelRewardListData(
                        userLevel,
                        ResourceUtils.getString(R.string.level_level_num_2, temp),
                        listOf(current)
                    )
                }
            }

            levelNumTitle.element?.also {
                levelDiffList.add(it)
            }

            // The adders run in this order and all append to levelDiffList, so the sections appear
            // as privileges, honor medals, medals, badges. All of them except this first one also
            // get titleList.
            accumulateEnumList.withNonEmpty(PrivilegeSectionAdder(sectionTitle, levelDiffList, userLevel))

            honorMedalList.withNonEmpty {
                // Each adder gets its own mutable copy rather than the collected list.
                HonorMedalSectionAdder(sectionTitle, titleList, levelDiffList, userLevel)(it.toMutableList())
            }

            medalList.withNonEmpty {
                AvatarFrameSectionAdder(sectionTitle, titleList, levelDiffList, userLevel)(it.toMutableList())
            }

            badgeList.withNonEmpty {
                VehicleSectionAdder(sectionTitle, titleList, levelDiffList, userLevel)(it.toMutableList())
            }

            // rewardList becomes the same list object as accumulateEnumList. levelList is cleared
            // and refilled, so the model keeps its own list instance.
            model.rewardList = accumulateEnumList
            model.levelList.clear()
            model.levelList.addAll(levelDiffList)

            // The state carries the same levelDiffList object whose items were copied into
            // levelList.
            model.setState(
                model.effectLiveData,
                LevelDetailVO(levelData?.let { LevelUserInfoData(userInfo, it) }, titleList, levelDiffList, levelInfoGroupList)
            )
        }
    }
    //endregion
}
