package skincore

import com.lanlatix.weparty.module.skin.data.SkinGoodInfo

object SkinGoodUtils {
    /** Two list rows are the same skin when they name the same goods. */
    fun isSameSkin(a: SkinGoodInfo, b: SkinGoodInfo): Boolean = a.goodsId == b.goodsId
}
