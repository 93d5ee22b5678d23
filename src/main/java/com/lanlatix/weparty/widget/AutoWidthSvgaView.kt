/*
 * Makes this SVGA view's width follow its fixed height at the aspect ratio of the loaded content.
 * Each public setter forwards to the parent's three-argument loader and passes the shared
 * listener. When the loader reports info with a LogExtra, the listener posts a resize to the UI
 * thread. The resize keeps the height and recomputes the width.
 */
package com.lanlatix.weparty.widget

import com.facebook.common.internal.Supplier
import entity.LogExtra
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import com.lanlatix.frame.ext.isLifecycleValid
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.WenextSvgaView
import com.opensource.svgaplayer.control.SvgaLogger
import java.io.File

/**
 * 一个视图组件，用于自动计算此 view 的宽度，适用于看起来高度敲定，但是宽度未知，想让宽度跟着组件的高度一起自动调整
 */
open class AutoWidthSvgaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WenextSvgaView(context, attrs, defStyleAttr) {

  /**
   * Load events from every setter below arrive here. Only the callback that carries a LogExtra
   * resizes the view.
   */
  val listener: SvgaLogger = object : SvgaLogger {
    // Every callback except logInfo only defers to the interface's default behaviour.
    override fun logVerbose(message: String?, size: LogExtra?) {
      super.logVerbose(message, size)
    }

    override fun logWarning(message: String?) {
      super.logWarning(message)
    }

    override fun logInfo(message: String?, size: LogExtra?) {
      super.logInfo(message, size)
      // post runs the resize on the UI thread, after the current callback returns, where layout
      // params may be changed.
      post {
        fitWidthToRatio(this@AutoWidthSvgaView, size)
      }
    }

    override fun logDebug(message: String?) {
      super.logDebug(message)
    }

    override fun logError(message: String?, throwable: Throwable?) {
      super.logError(message, throwable)
    }

    private fun fitWidthToRatio(view: AutoWidthSvgaView, res: LogExtra?) {
      if (!view.isLifecycleValid()) {
        return
      }
      // The view keeps its height and receives a new width.
      val layoutParams = view.layoutParams as ViewGroup.LayoutParams
      res?.let {
        // Only a fixed pixel height is scaled; MATCH_PARENT and WRAP_CONTENT are negative and
        // leave the width alone.
        if (layoutParams.height > 0) {
          // A height of 200 with content 300 wide and 100 high gives 200 / 100 * 300 = 600.
          layoutParams.width = (layoutParams.height / res.height() * res.width()).toInt()
          view.layoutParams = layoutParams
        }
      }
    }
  }


  /**
   * assets
   */
  fun setAsset(assetName: String?, callback: Supplier<SVGADynamicEntity>? = null) {
    // Each setter passes the same listener, so every load source triggers the width fit.
    setAsset(assetName, callback, listener)
  }

  fun setFile(file: File?, callback: Supplier<SVGADynamicEntity>? = null) {
    setFile(file, callback, listener)
  }

  fun setUri(uri: Uri?, callback: Supplier<SVGADynamicEntity>? = null) {
    setUri(uri, callback, listener)
  }

  fun setUrl(url: String?, callback: Supplier<SVGADynamicEntity>? = null) {
    setUrl(url, callback, listener)
  }
}
