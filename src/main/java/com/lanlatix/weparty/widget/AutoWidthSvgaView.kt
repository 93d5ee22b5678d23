package com.lanlatix.weparty.widget

import callback.LoadCallback
import resource.Resource2
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import utils.isLifecycleValid
import com.opensource.svgaplayer.Ss55sSsSs_2
import com.opensource.svgaplayer.WenextSvgaView
import com.opensource.svgaplayer.control.s5SS55s55_2
import java.io.File

/**
 * 一个视图组件，用于自动计算此 view 的宽度，适用于看起来高度敲定，但是宽度未知，想让宽度跟着组件的高度一起自动调整
 */
class AutoWidthSvgaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WenextSvgaView(context, attrs, defStyleAttr) {

  /**
   * Load events from every setter below arrive here. Only the callback that carries a Resource2
   * resizes the view.
   */
  val listener: s5SS55s55_2 = object : s5SS55s55_2 {
    override fun sss55SSsS5(message: String?, size: Resource2?) {
      super.sss55SSsS5(message, size)
    }

    override fun SSSsS(message: String?) {
      super.SSSsS(message)
    }

    override fun Ss55sSsSs(message: String?, size: Resource2?) {
      super.Ss55sSsSs(message, size)
      // Posted so the layout change runs after this callback returns rather than inside it.
      post {
        fitWidthToRatio(this@AutoWidthSvgaView, size)
      }
    }

    override fun s5SS55s55(message: String?) {
      super.s5SS55s55(message)
    }

    override fun S5sSss5Ss5(message: String?, throwable: Throwable?) {
      super.S5sSss5Ss5(message, throwable)
    }

    private fun fitWidthToRatio(view: AutoWidthSvgaView, res: Resource2?) {
      // The posted task may run after the owner is gone, so the resize is skipped then.
      if (!view.isLifecycleValid()) {
        return
      }
      val layoutParams = view.layoutParams as ViewGroup.LayoutParams
      res?.let {
        // Only a fixed pixel height is scaled. MATCH_PARENT and WRAP_CONTENT are negative and
        // leave the width untouched.
        if (layoutParams.height > 0) {
          // Width keeps the resource ratio. For example, height 100 with a 150x50 resource gives
          // 100 / 50 * 150 = 300.
          layoutParams.width = (layoutParams.height / res.height() * res.width()).toInt()
          view.layoutParams = layoutParams
        }
      }
    }
  }


  /**
   * assets
   */
  fun setAsset(assetName: String?, callback: LoadCallback<Ss55sSsSs_2>? = null) {
    // Each loader passes the shared listener so the width is refitted on every load.
    setAsset(assetName, callback, listener)
  }

  fun setFile(file: File?, callback: LoadCallback<Ss55sSsSs_2>? = null) {
    setFile(file, callback, listener)
  }

  fun setUri(uri: Uri?, callback: LoadCallback<Ss55sSsSs_2>? = null) {
    setUri(uri, callback, listener)
  }

  fun setUrl(url: String?, callback: LoadCallback<Ss55sSsSs_2>? = null) {
    setUrl(url, callback, listener)
  }
}
