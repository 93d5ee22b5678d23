package decor.model

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.effect.EffectResource
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.profile.decorate.data.GoodsExtraConfig

/**
 * 头像框修饰物: the frame a user wears around the avatar, as AvatarFrame gives it.
 */
data class AvatarFrameConfig(
    @SerializedName("url")
    val url: String,
    @SerializedName("scaleRatio")
    val scale: Float,
    @GsonNullable
    @SerializedName("extraConfig")
    val goodsExtraConfig: GoodsExtraConfig?,
    @GsonNullable
    @SerializedName("newDynamicResourceUrl")
    val newDynamicResourceUrl: String?,
    @SerializedName("newAnimType")
    val newAnimType: Int
) : DecorItem(DecorType.AVATAR_FRAME) {

    /** The animation to play: the new dynamic resource when there is one, else the url's own. */
    val effectResource: EffectResource
        get() = if (!newDynamicResourceUrl.isNullOrEmpty()) {
            EffectResource(newDynamicResourceUrl, newAnimType)
        } else {
            EffectResource(url, EffectAnimType.getTypeFromUrl(url))
        }

    override fun isContentSame(newItem: DecorItem): Boolean {
        return newItem is AvatarFrameConfig && this == newItem
    }
}
