package enterattr

import com.lanlatix.weparty.module.profile.decorate.data.GoodsExtraConfig

/** What a vehicle's entrance effect shows of its user: the effect's files and type, the user's levels, name and avatar. */
data class RankItem(
    val dynamicResourceUrl: String,
    val newDynamicResourceUrl: String?,
    val newAnimType: Int,
    val level: Int,
    val vipLevel: Int,
    val sVipLevel: Int,
    val nickName: String,
    val avatar: String,
    val extraConfig: GoodsExtraConfig?
)
