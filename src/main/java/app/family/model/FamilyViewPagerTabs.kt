package app.family.model

import app.family.summary.FamilyStarsSummary

/**
 * 用于存储家族页面tab的数据类。
 * 继承自 [FamilyUiState]，用于管理家族页面的UI状态。
 * @property tabs 一个包含 [FamilyStarsSummary] 项的列表，定义了所有可用的tab。
 * @property defaultTabPos 默认选中的tab位置，默认为0
 */

data class FamilyViewPagerTabs(
    val tabs: List<FamilyStarsSummary>,
    val defaultTabPos: Int=0
) : FamilyUiState()
