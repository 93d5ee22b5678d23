package display

import com.lanlatix.frame.util.ScreenUtils

/** Sizes in dp and sp as pixels of this screen. */
object DisplayUtil {
    fun dpToPx(dp: Int): Int = ScreenUtils.convert(dp)

    fun spToPx(sp: Int): Float = ScreenUtils.convert(sp).toFloat()
}
