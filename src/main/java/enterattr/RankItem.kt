package enterattr

import com.lanlatix.weparty.module.profile.decorate.data.GoodsExtraConfig
import com.lanlatix.weparty.module.room.data.RoomUserInfo

/**
 * A user entering a room, as the entrance effects and banners show them: the effect's files and
 * type, the user's levels, name and avatar ([avatar], else [defaultAvatarUrl] where the room's
 * user info has none), the user as the room knows them ([roomUserInfo]: their enter effect, frame
 * and official mark), the SVIP label and the couple's car settings ([coupleUserInfo]).
 */
data class RankItem(
    val dynamicResourceUrl: String,
    val newDynamicResourceUrl: String?,
    val newAnimType: Int,
    val level: Int,
    val vipLevel: Int,
    val sVipLevel: Int,
    val nickName: String,
    val avatar: String,
    val extraConfig: GoodsExtraConfig?,
    val roomUserInfo: RoomUserInfo? = null,
    val defaultAvatarUrl: String = avatar,
    val svipLabel: Int = sVipLevel,
    val coupleUserInfo: GoodsExtraConfig? = null,
) {
    /** The name the banners show, as they call it. */
    val nickname: String get() = nickName

    /** The avatar the banners show, as they call it. */
    val avatarUrl: String get() = avatar
}
