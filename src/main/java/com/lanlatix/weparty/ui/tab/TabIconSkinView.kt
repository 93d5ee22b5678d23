/*
 * Home tab icon view that plays the defaultSelectAsset SVGA once in place of the static image
 * whenever its skin status is anything but NORMAL. It falls back to SkinView's default rendering
 * when there is no asset or loading fails.
 */
package com.lanlatix.weparty.ui.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.widget.skin.SkinResourceStatus
import com.lanlatix.weparty.widget.skin.SkinView
import com.opensource.svgaplayer.control.SvgaLogger
import app.ui.utils.setGone
import app.ui.utils.setVisible

/**
 * 针对 主页 Tab Icon 的 View
 * 支持选中状态的动画效果
 */
class TabIconSkinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SkinView(context, attrs) {

    // 选中时 使用的 默认 资源路径
    var defaultSelectAsset: String? = null

    override fun setDefaultImage(image: NetworkImageView, status: SkinResourceStatus) {
        // Copied to a local so the null check below smart-casts, since the property is a var.
        val asset = defaultSelectAsset
        if (status != SkinResourceStatus.NORMAL && !asset.isNullOrEmpty()) {
            // 选中时 使用 SVGA 动画资源
            renderSvgaAsset(asset, image, status)
        } else {
            super.setDefaultImage(image, status)
        }
    }

    private fun renderSvgaAsset(asset: String, image: NetworkImageView, status: SkinResourceStatus) {
        findViewById<View>(R.id.skin_view_vap)?.let {
            removeView(it)
        }
        image.setGone()
        val svga = getSvgaView()
        svga.setVisible()
        svga.loops = 1
        svga.setAsset(asset, logger = object : SvgaLogger {
            override fun logError(message: String?, throwable: Throwable?) {
                super.logError(message, throwable)
                // After detaching, skip the fallback so a late error touches no views.
                if (!isAttachedToWindow) {
                    return
                }
                // 加载失败时 回退到 默认图片
                renderBase(image, status)
                svga.setGone()
            }
        })
    }

    /**
     * Lets the logger callback reach SkinView's setDefaultImage, because super inside that object
     * expression would refer to SvgaLogger instead of this view's parent class.
     */
    private fun renderBase(image: NetworkImageView, status: SkinResourceStatus) {
        super.setDefaultImage(image, status)
    }
}
