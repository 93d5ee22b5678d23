package syvitix

import androidx.appcompat.widget.AppCompatTextView

/** The VIP styling functions of this package under the object name their callers use. */
object SyviTixUtils {
    fun bindVipNameShader(levelId: Int, nameTv: AppCompatTextView) = syvitix.bindVipNameShader(levelId, nameTv)
}
