/*
 * Sealed decor base; default isContentSame returns false, treating content as changed unless
 * overridden.
 */
package decor.model

import com.lanlatix.weparty.module.profile.decorate.data.DecorType

/**
 * 修饰物基类
 */
sealed class DecorItem(val decorType: DecorType) {
    var expireTime: Long = 0

    open fun isContentSame(newItem: DecorItem): Boolean {
        return false
    }
}
