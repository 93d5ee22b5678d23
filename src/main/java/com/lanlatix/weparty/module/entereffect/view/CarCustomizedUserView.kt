/*
 * Renders the avatar, avatar frame and nickname plate for a customized car entry effect. bindData
 * reads sizing, frame and colour settings from CarCustomizedConfig and user data from RankItem. It
 * scales the avatar container, then shows either a static image frame or an SVGA frame whose
 * dynamic content comes from the user's avatar-frame JSON.
 */
package com.lanlatix.weparty.module.entereffect.view

import enterattr.RankItem
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.CarCustomizedUserViewBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.data.json.gson
import com.lanlatix.weparty.R
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.effect.EffectConfig
import com.lanlatix.weparty.effect.SVGAExtraConfig
import com.lanlatix.weparty.module.profile.decorate.data.CarCustomizedConfig
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.google.gson.reflect.TypeToken
import decor.model.AvatarFrameConfig

class CarCustomizedUserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = CarCustomizedUserViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolved once, on first use; bindData multiplies it by avatarBgRatio.
     */
    private val avatarDefaultSize by lazy {
        ResourceUtils.getDimensionPixelSize(R.dimen.car_customized_user_avatar_size)
    }

    /**
     * Any exception from Color.parseColor, such as for a malformed string, yields the fixed
     * fallback colour instead.
     */
    fun parseNickColor(color: String?): Int {
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            Color.parseColor("#FFE2B7")
        }
    }

    fun bindData(config: CarCustomizedConfig, userEnterAttr: RankItem) {
        val avatarBgRatio = config.avatarBgRatio ?: 1f
        // Only a positive ratio other than 1 resizes the container, and a null ratio counts as 1.
        // For example, a 120 px default with a ratio of 1.5 gives a 180 px square.
        if (avatarBgRatio > 0 && avatarBgRatio != 1f) {
            val avatarSize = (avatarDefaultSize * avatarBgRatio).toInt()
            val params = binding.afCl.layoutParams as LayoutParams
            params.width = avatarSize
            params.height = avatarSize
            binding.afCl.layoutParams = params
        }

        val avatarBg = config.avatarBg
        val userInfo = userEnterAttr.roomUserInfo?.userInfo
        // The user's own avatar URL wins; defaultAvatarUrl is used when there is no user info or
        // its url is null.
        val avatarUrl = if (userInfo != null) {
            userInfo.url ?: userEnterAttr.defaultAvatarUrl
        } else {
            userEnterAttr.defaultAvatarUrl
        }
        val name = userEnterAttr.nickname
        val nickColor = parseNickColor(config.nickColor)
        // The name's horizontal position comes from the couple user's config, not from config. It
        // falls back to 0.5 (centred) when any link in the chain is null.
        val horizontalBias = userEnterAttr.coupleUserInfo?.carCustomizedConfig?.horizontalBias ?: 0.5f

        // A frame URL containing "svga" anywhere plays as an SVGA animation, and any other string
        // loads as a plain image.
        if (avatarBg.contains("svga")) {
            binding.avatarFrameIv.setGone()
            binding.avatarFrameSvga.setVisible()
            // SVGA frames take their dynamic content from the user's avatar frame config
            val configInfo = userEnterAttr.roomUserInfo?.configInfo
            val configJson = configInfo?.get(DecorType.AVATAR_FRAME.value)
            // Malformed JSON is logged and treated as no frame config, so the SVGA still plays,
            // only without dynamic content.
            val frameConfig = try {
                gson().fromJson<AvatarFrameConfig?>(configJson, object : TypeToken<AvatarFrameConfig>() {}.type)
            } catch (e: Exception) {
                Log.e("tag_gson", "froJsonErrorNull, e:$e")
                null
            }
            val svgaExtraConfig = frameConfig?.goodsExtraConfig?.createSVGADynamicSupplier()
            binding.avatarFrameSvga.setUrl(
                config.avatarBg, EffectAnimType.SVGA,
                EffectConfig(-1, 1f, svgaExtraConfig = SVGAExtraConfig(svgaExtraConfig))
            )
        } else {
            binding.avatarFrameIv.setVisible()
            binding.avatarFrameIv.setImageUrl(avatarBg)
            binding.avatarFrameSvga.setGone()
        }

        binding.avatarIv.setImageUrl(avatarUrl)
        binding.nameBgIv.setImageUrl(config.nickBg)
        binding.nameTv.text = name
        binding.nameTv.setTextColor(nickColor)
        // The bias is written back through layoutParams so that the ConstraintLayout lays out the
        // name again.
        val nameTvParams = binding.nameTv.layoutParams as LayoutParams
        nameTvParams.horizontalBias = horizontalBias
        binding.nameTv.layoutParams = nameTvParams
    }

}
