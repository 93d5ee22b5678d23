package com.lanlatix.weparty.module.room.data

import android.os.Parcelable
import com.lanlatix.weparty.zalvovo.data.RoomPlayCenterOperatorType
import kotlinx.parcelize.Parcelize

/** The rewards that a room's play center operation (a lucky game, a rank) gives. */
@Parcelize
data class RewardDetailData(
    val type: RoomPlayCenterOperatorType,
    val rewardList: List<RewardItemData>
) : Parcelable
