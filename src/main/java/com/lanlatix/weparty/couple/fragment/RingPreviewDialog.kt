/*
 * Previews one ring as an animation and lets the couple switch to it. Injected fields carry the
 * ring and the ring in use; initViews plays the preview and wires the use button. A successful
 * update records the new ring so the button stays off.
 */
package com.lanlatix.weparty.couple.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import api2.IntimacyApi
import app.level.log.ToastHelper
import app.preview.PreviewStarter
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.CpUsingRingReq
import com.lanlatix.weparty.module.couple.data.RingInfo
import com.opensource.svgaplayer.WenextSvgaView
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * "/couple_ring_view": the preview of [ringInfo], with [bottomTitle] under it; a ring other than
 * the couple's ring in use ([currencyCpUsingRingId]) can be put on.
 */
class RingPreviewDialog : BaseDialogFragment(R.layout.dialog_couple_ring_preview), PreviewStarter {
    var ringInfo: RingInfo? = null
    /**
     * The goodsId of the ring in use; when null, the button is enabled for any ring.
     */
    var currencyCpUsingRingId: Long? = null
    var ringList: ArrayList<RingInfo>? = null
    var bottomTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun startPreview(fragmentManager: FragmentManager) = show(fragmentManager)

    override fun initViews() {
        super.initViews()
        // Without a ring nothing is bound: no animation, title or button listener.
        val ring = ringInfo ?: return
        // The dynamic preview is preferred; the static previewUrl is the fallback.
        val url = ring.dynamicPreviewUrl ?: ring.previewUrl
        if (url.isNotEmpty()) {
            requireView().findViewById<WenextSvgaView>(R.id.svga_view).run {
                loops = -1
                setUrl(url)
            }
        }
        requireView().findViewById<TextView>(R.id.tv_title).text = bottomTitle
        val use = requireView().findViewById<TextView>(R.id.tv_use)
        // Disabled when this ring already is the one in use, so the same ring is not sent again.
        use.isEnabled = ring.goodsId != currencyCpUsingRingId
        use.setOnClickListener {
            lifecycleScope.launch {
                val result = App.instance.networkService.getService(IntimacyApi::class.java)
                    .updateCpUsingRing(CpUsingRingReq(ring.goodsId.toInt()))
                // Success also updates the local in-use id and disables the button, which keeps a
                // second tap from reaching the server; failure shows a toast and leaves the button
                // enabled.
                if (result is ApiResult.Success) {
                    currencyCpUsingRingId = ring.goodsId
                    use.isEnabled = false
                } else {
                    ToastHelper.showFailureResult(result)
                }
            }
        }
    }
}
