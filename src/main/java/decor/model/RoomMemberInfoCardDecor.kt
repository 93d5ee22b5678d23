/*
 * Member info card decor holding a pendant url, a background url and a scale ratio, all nullable
 * and compared together.
 */
package decor.model

import com.lanlatix.weparty.module.profile.decorate.data.DecorType

/**
 * 房间内的成员信息卡片修饰物
 */
data class RoomMemberInfoCardDecor(
    /**
     * 挂件图
     */
    val subResourceUrl: String?,
    /**
     * 背景图
     */
    val url: String?,
    /**
     * 缩放比例
     */
    val scaleRatio: Float?
) : DecorItem(DecorType.INFORMATION_CARD) {
    override fun isContentSame(newItem: DecorItem): Boolean {
        return when (newItem) {
            is RoomMemberInfoCardDecor -> {
                // All three fields must match, so two nulls count as equal; expireTime is not
                // compared.
                this.subResourceUrl == newItem.subResourceUrl && this.url == newItem.url && this.scaleRatio == newItem.scaleRatio
            }

            else -> {
                false
            }
        }
    }
}
