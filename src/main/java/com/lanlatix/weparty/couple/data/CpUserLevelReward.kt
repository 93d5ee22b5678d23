package com.lanlatix.weparty.couple.data

/** A reward given at a couple level. */
class CpUserLevelReward
