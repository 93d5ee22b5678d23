/*
 * Turns fixed asset paths into full URLs through the object storage service, each cached in a lazy
 * and built on first read; it also compares couple users field by field.
 */
package com.lanlatix.weparty.couple.data

import com.lanlatix.frame.oss.ossService

/**
 * Default lazy mode is synchronized, so getUrl runs once even under concurrent first reads.
 */
val defaultCpBgCard = lazy {
    ossService().getUrl("/big_img/cp/cp_card_bg_default.png")
}

val defaultFriendBgCardEn = lazy {
    ossService().getUrl("/big_img/cp/friend_card_bg_default_v2_en.png")
}

val defaultFriendBgCardAr = lazy {
    ossService().getUrl("/big_img/cp/friend_card_bg_default_v2_ar.png")
}

val defaultCpPersonalAf = lazy {
    ossService().getUrl("/big_img/cp/cp_personal_af_1.png")
}

val defaultCpPairAf = lazy {
    ossService().getUrl("/big_img/cp/cp_pair_af_1.png")
}

fun getDefaultCpBgCard() = defaultCpBgCard.value

fun getDefaultFriendBgCardAr() = defaultFriendBgCardAr.value

fun getDefaultFriendBgCardEn() = defaultFriendBgCardEn.value

fun getDefaultCpPersonalAf() = defaultCpPersonalAf.value

/**
 * Same uid but a changed level or exp counts as different.
 */
fun CoupleUserInfo.isSameCoupleUserInfo(other: CoupleUserInfo) = intimacyId == other.intimacyId
        && uid == other.uid
        && name == other.name
        && avatar == other.avatar
        && createTime == other.createTime
        && exp == other.exp
        && level == other.level
