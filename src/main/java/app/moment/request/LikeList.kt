/*
 * Rebuilds a like list with the current user first or absent, and maps a zero Long to null.
 */
package app.moment.request

import com.lanlatix.weparty.module.moment.data.LikeUserInfo
import com.lanlatix.weparty.module.profile.ProfileModule

fun List<LikeUserInfo>?.prependSelfLike(iLike: Boolean): List<LikeUserInfo> {
    // A null list starts empty, and the copy leaves the receiver unchanged.
    val likeList = this?.toMutableList() ?: mutableListOf()
    // Only the first self entry is removed before an optional fresh one goes at index 0.
    likeList.find { it.userInfo?.uid == ProfileModule.getCurrentUid() }?.let {
        likeList.remove(it)
    }
    if (iLike) {
        likeList.add(
            0,
            LikeUserInfo(System.currentTimeMillis(), ProfileModule.getSelfUserInfo())
        )
    }
    return likeList
}

// Maps 0 to null, any other value is returned as is.
fun Long?.nullIfZero(): Long? {
    return if (this != null && this == 0L) null else this
}
