package com.lanlatix.weparty.profile.userprofile.data

/**
 * Reordering these entries changes their ordinals, so add new ones last.
 */
enum class ProfileEmptyType {
    PhotoWall,  //照片墙
    Car,        //座驾
    AvatarFrame,//头像框
    Medal,      //勋章
}
