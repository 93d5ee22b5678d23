package emotionbinder

import com.lanlatix.weparty.module.emotion.data.EmotionInfo

/** Told the emotion tapped in a game room's emotion page. */
interface EmotionClickListener {
    fun onEmotionClick(emotionInfo: EmotionInfo)
}
