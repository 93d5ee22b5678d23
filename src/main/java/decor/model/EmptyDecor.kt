package decor.model

import com.lanlatix.weparty.module.profile.decorate.data.DecorType

/**
 * Keeps the base isContentSame, so it is never the same, even against itself.
 */
object EmptyDecor : DecorItem(DecorType.EMPTY) {
    /** The empty decor itself, as the decor managers name it. */
    val EMPTY: EmptyDecor get() = this
}
