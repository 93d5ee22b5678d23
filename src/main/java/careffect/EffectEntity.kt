package careffect

import android.content.Context
import android.util.AttributeSet
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.module.entereffect.data.CarBannerType
import com.lanlatix.weparty.module.entereffect.effect.CarEffectView
import effect.EffectSource
import enterattr.RankItem

/** A vehicle's entrance effect: its downloaded file [url], played by a [CarEffectView] as [animType]. */
open class EffectEntity(
    val url: String,
    val remoteConfig: RankItem,
    val animType: EffectAnimType?,
    val isPreview: Boolean = false,
    val bannerType: CarBannerType = CarBannerType.NONE
) : EffectSource<CarEffectView>() {
    override val path: String get() = url

    /** Where the effect sits among its container's children. */
    open fun getZIndex(): Int = 0

    override fun createView(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int): CarEffectView =
        CarEffectView(ctx, attrs, defStyleAttr)
}
