/*
 * Text translation decor holding one open flag; isContentSame compares that flag only against
 * another instance of this class.
 */
package decor.model

import com.lanlatix.weparty.module.profile.decorate.data.DecorType

/**
 * 文字实时翻译权益
 */
data class LanguageTextTranslateDecor(val open: Boolean) : DecorItem(DecorType.VOICE_TRANSLATE) {
    override fun isContentSame(newItem: DecorItem): Boolean {
        return when (newItem) {
            is LanguageTextTranslateDecor -> {
                this.open == newItem.open
            }

            else -> {
                // Any other decor kind never counts as the same content.
                return false
            }
        }
    }
}
