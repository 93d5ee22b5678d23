package convert

import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.couple.data.CoupleUserInfo
import com.opensource.svgaplayer.WenextSvgaView
import com.lanlatix.weparty.R
import app.ui.utils.isSvga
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

    /** The couple cabinet's background: the couple's ring animation over the plain card, if it has one. */
    fun bindStyle(info: CoupleUserInfo?, background: NetworkImageView, animation: WenextSvgaView) {
        background.setActualImageResource(R.drawable.couple_item_bg)
        val url = info?.ringGoodsInfo?.dynamicResourceUrl
        if (url.isNullOrEmpty()) {
            animation.setGone()
        } else {
            animation.setVisible()
            animation.setUrl(url)
        }
    }

    /** Shows the badge of CP level [level] in [view]. */
    fun loadGrade(level: Int, view: NetworkImageView) {
        view.setActualImageResource(R.drawable.couple_cp_level_badge)
        view.contentDescription = "Lv.$level"
    }

    /** The couple's ring: an SVGA [url] plays in [animation], any other shows as a picture in [image]. */
    fun loadRing(url: String?, image: NetworkImageView, animation: WenextSvgaView) {
        if (url.isSvga()) {
            image.setGone()
            animation.setVisible()
            animation.setUrl(url)
        } else {
            animation.setGone()
            image.setVisible()
            image.setImageUrl(url)
        }
    }
}
