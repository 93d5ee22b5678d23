/*
 * Captures List<UserLevelConfigRewardData> as a runtime Type for Gson deserialization.
 */
package com.lanlatix.weparty.level.manager

import com.lanlatix.weparty.module.level.data.UserLevelConfigRewardData
import com.google.gson.reflect.TypeToken

class RewardListType : TypeToken<List<UserLevelConfigRewardData>>()
