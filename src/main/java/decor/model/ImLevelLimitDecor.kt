/*
 * Chat level-limit decor; its content matches another decor only when that one is also this class
 * with an equal levelLimit.
 */
package decor.model

import com.lanlatix.weparty.module.profile.decorate.data.DecorType

/**
 * 聊天限制权益
 */
data class ImLevelLimitDecor(val levelLimit: Int) : DecorItem(DecorType.IM_LEVEL_LIMIT) {
    override fun isContentSame(newItem: DecorItem): Boolean {
        return when (newItem) {
            is ImLevelLimitDecor -> levelLimit == newItem.levelLimit
            else -> false
        }
    }
}
