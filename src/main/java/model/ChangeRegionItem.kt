package model

import com.lanlatix.weparty.module.profile.data.RegionUserInfo

/** One row of the region change screen: a region, with the user's used and allowed changes and when changing closes. */
data class ChangeRegionItem(
    val regionUserInfo: RegionUserInfo,
    val changedNum: Int,
    val totalNum: Int,
    val closeTime: Long,
)
