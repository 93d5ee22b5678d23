package syvitix

import androidx.appcompat.widget.AppCompatTextView
import com.lanlatix.frame.image.view.NetworkImageView

/** The VIP styling functions of this package under the object name their callers use. */
object SyviTixUtils {
    fun bindVipNameShader(levelId: Int, nameTv: AppCompatTextView) = syvitix.bindVipNameShader(levelId, nameTv)
    fun bindVipBackground(levelId: Int, bgIv: NetworkImageView) = syvitix.bindVipBackground(levelId, bgIv)
}
