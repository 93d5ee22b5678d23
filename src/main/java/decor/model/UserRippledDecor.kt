/*
 * User ripple decor with a nullable url and scaleRatio, typed as MIC_VOICEPRINT.
 */
package decor.model

import com.lanlatix.weparty.module.profile.decorate.data.DecorType

/**
 * 用户涟漪修饰物
 */
data class UserRippledDecor(
    /**
     * 涟漪资源
     */
    val url: String?,
    /**
     * 缩放比例
     */
    val scaleRatio: Float?
) : DecorItem(DecorType.MIC_VOICEPRINT) {
    override fun isContentSame(newItem: DecorItem): Boolean {
        return when (newItem) {
            is UserRippledDecor -> {
                // Both url and scaleRatio must be equal, nulls included; expireTime is ignored.
                this.url == newItem.url && this.scaleRatio == newItem.scaleRatio
            }

            else -> {
                // Other kinds never match.
                false
            }
        }
    }
}
