package com.lanlatix.weparty.couple.data

/** The request that guards a couple (user/cpProtect). */
class CpProtectRequest
