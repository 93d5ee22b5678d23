package convert

import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.R
import app.ui.utils.setGone
import app.ui.utils.setVisible

/** The couple's look on a profile. */
object CoupleStyleHelper {
    /** Shows the CP level's badge in [view], or hides it for a couple with no level. */
    fun showCpLevel(level: Int, view: NetworkImageView) {
        if (level <= 0) {
            view.setGone()
            return
        }
        view.setVisible()
        view.setActualImageResource(R.drawable.couple_cp_level_badge)
        view.contentDescription = "Lv.$level"
    }
}
