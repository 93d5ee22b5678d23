package bubble

import app.zalvovo.model.QuickText
import com.lanlatix.weparty.module.emotion.data.EmotionInfo

/** A bubble to show at player [uid]'s avatar in a game: an emotion or a quick text. */
sealed class BubbleItem(val uid: Long)

/** An emotion [emotionInfo] that [uid] sent; [resultIndex] is the result of a lucky-number emotion. */
class EmotionBubble(uid: Long, val emotionInfo: EmotionInfo, val resultIndex: Int) : BubbleItem(uid)

/** A quick text that [uid] sent. */
class QuickTextBubble(uid: Long, val quickText: QuickText) : BubbleItem(uid)
