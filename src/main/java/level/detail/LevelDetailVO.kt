/*
 * Holds user info together with title, detail and reward lists.
 */
package level.detail

data class LevelDetailVO(
    // 用户信息、等级信息
    val userInfo: LevelUserInfoData?,
    val titleList: List<LevelTitleData>,
    val detailList: List<DiffableItem>,
    val rewardList: List<LevelRewardListData>
)
