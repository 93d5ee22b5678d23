/*
 * Voice translation decor holding one open flag; content equality needs another instance of this
 * class with the same flag value.
 */
package decor.model

import com.lanlatix.weparty.module.profile.decorate.data.DecorType

/**
 * 语音实时翻译权益
 */
data class LanguageVoiceTranslateDecor(val open: Boolean) : DecorItem(DecorType.VOICE_TRANSLATE) {
    override fun isContentSame(newItem: DecorItem): Boolean {
        return when (newItem) {
            is LanguageVoiceTranslateDecor -> {
                this.open == newItem.open
            }

            else -> {
                // Every other decor kind is reported as different content.
                return false
            }
        }
    }
}
