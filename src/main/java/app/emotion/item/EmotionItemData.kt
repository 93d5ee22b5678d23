/*
 * Wraps one EmotionInfo as a list entry; as a data class, its equality comes from that info.
 */
package app.emotion.item

import com.lanlatix.weparty.module.emotion.data.EmotionInfo

data class EmotionItemData(val emotionInfo: EmotionInfo) : EmotionItem() {

    override fun toString(): String {
        return "EmotionInfoItemData(emotionInfo=$emotionInfo)"
    }
}
