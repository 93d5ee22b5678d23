/*
 * Moment background decor holding one image url; isContentSame treats two decors as equal when
 * both are this class with the same url.
 */
package decor.model

import com.lanlatix.weparty.module.profile.decorate.data.DecorType

/**
 * 用户广场修饰物
 */
data class MomentBgDecor(
    /**
     * 背景图
     */
    val url: String
) : DecorItem(DecorType.MOMENT_BG) {
    override fun isContentSame(newItem: DecorItem): Boolean {
        return when (newItem) {
            is MomentBgDecor -> {
                this.url == newItem.url
            }

            else -> {
                false
            }
        }
    }
}
