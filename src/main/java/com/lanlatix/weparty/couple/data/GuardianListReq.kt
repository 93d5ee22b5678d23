package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.SerializedName

/** Asks for the guardians of [uid] (user/getGuardianList). */
class GuardianListReq(@SerializedName("uid") val uid: Long)
