/*
 * Plays a coin-collect animation in an overlay inflated into the given container.
 * playCoinsFromViews turns the start and end views into window points, clears any earlier run,
 * then calls startCollect. startCollect adds one path view per start point, plays a sound and
 * starts every path. Only the first path gets a listener, which centres an SVGA burst on the
 * target when the path finishes. onFinish runs on a delayed runnable kept in finishRunnable, so
 * the next reset can cancel it; onCreate must run first so the overlay and SVGA view are sized.
 */
package app.coins.collect

import android.content.Context
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.sound.data.SoundPriority
import com.lanlatix.frame.sound.data.SoundType
import com.lanlatix.frame.util.ViewClickUtils
import com.lanlatix.frame.util.runOnMainThread
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.widget.CollectCoinView
import com.lanlatix.weparty.commonui.widget.CollectPathAnimView
import com.lanlatix.weparty.module.sound.data.Sound
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.WenextSvgaView
import databinding.CoinCollectBinding
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible

class CoinCollectComponent(lifecycleOwner: LifecycleOwner, private val container: FrameLayout) :
    ViewComponent(lifecycleOwner) {

    companion object {
        /**
         * Size handed to each path view for the coin views that CoinViewFactory creates.
         */
        private val COIN_SIZE = dpToPx(48)
    }

    /**
     * Inflated with attachToParent true, so the overlay joins the container as soon as the
     * component is constructed.
     */
    private var binding: CoinCollectBinding =
        CoinCollectBinding.inflate(LayoutInflater.from(context), container, true)
    private val coinViewFactory = CoinViewFactory()
    /**
     * The pending onFinish of the current run, or null when none is queued.
     */
    private var finishRunnable: Runnable? = null

    override fun onCreate() {
        super.onCreate()
        setupLayout()
    }

    private fun resetAnimation() {
        // Removing the stored finish runnable cancels an earlier run's pending onFinish, so an
        // interrupted run never calls its onFinish.
        binding.root.removeCallbacks(finishRunnable)
        finishRunnable = null
        // Dropping old path views matters because startCollect starts every child of the container
        // and gives the listener only to child 0.
        binding.container.removeAllViews()
        binding.svgaCoins.stopAnimation()
        binding.svgaCoins.setGone()
    }

    private fun setupLayout() {
        // 铺满父布局
        val root = binding.root
        // Path views also match parent, so they span the whole overlay.
        root.updateLayoutParams<FrameLayout.LayoutParams> {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // 动画对应尺寸 190
        val svgaCoins: WenextSvgaView = binding.svgaCoins
        val svgaSize = dpToPx(190)

        svgaCoins.updateLayoutParams<FrameLayout.LayoutParams>{
            width = svgaSize
            height = svgaSize
        }
        // Hides the SVGA view once its animation ends, so it only shows during a burst.
        svgaCoins.setCallback(object: SVGACallback {
            override fun onFinished() {
                runOnMainThread {
                    binding.svgaCoins.setGone()
                }
            }
        })
    }

    /**
     * 收集金币路径
     */
    private fun createPathView(from: PointF, to: PointF): CollectPathAnimView {
        val context = binding.container.context
        return CollectPathAnimView(context).apply {
            collectCount = 10
            maxAnimCount = 6
            duration = 500L
            offsetDuration = 80L
            setCollectViewCreator(coinViewFactory, COIN_SIZE)
            setPath(from, to)
        }
    }


    private fun moveTo(point: PointF) {
        binding.svgaCoins.apply {
            setVisible()
            // Centres the view on the point by subtracting half its size; for example, a 570 px
            // width at point.x 300 gives x = 15.
            x = point.x - layoutParams.width / 2
            y = point.y - layoutParams.height / 2
            setAsset("zalvovo_coins_collect_effect.svga")
        }
    }

    private class CoinViewFactory : CollectPathAnimView.ViewCreator {

        override fun createView(context: Context): View {
            return CollectCoinView(context)
        }
    }

    private fun startCollect(
        onFinish: () -> Unit,
        toPoint: PointF,
        vararg from: PointF
    ) {
        // All path views are added before any is started, so the loop below sees every one.
        from.forEach { fromPoint ->
            val view = createPathView(fromPoint, toPoint)
            binding.container.addView(view)
            view.updateLayoutParams<FrameLayout.LayoutParams> {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }


        App.instance.soundPlayer.play(Sound.COINS_COLLECT.soundName, SoundType.SOUND, SoundPriority.NORMAL, 0)
        for (i in 0..< binding.container.childCount) {
            val view = binding.container.getChildAt(i)
            if (view is CollectPathAnimView) {
                // Only the first path gets a listener, so the burst and coin playAnim happen once
                // per run, not once per start view.
                if (i == 0) {
                    view.setAnimListener(object : CollectPathAnimView.AnimListener {
                        override fun onAnimStart(i: Int) {}

                        override fun onAnimEnd(i: Int) {
                            // This i is the listener's own parameter and shadows the loop index.
                            if (i == 0) {
                                moveTo(toPoint)
                            }
                        }

                        override fun onAnimProgress(view: View, id: Int, percent: Float) {
                            // Starts a coin's own animation once it passes 80% of its path.
                            if (percent > 0.80f) {
                                val coinView = view as? CollectCoinView
                                coinView?.playAnim()
                            }
                        }

                        override fun onAnimRepeat() {}
                    })
                } else {
                    view.setAnimListener(null)
                }
                view.start()
            }
        }

        // coerceAtLeast yields 2400, so onFinish runs 2400 ms after the paths start.
        val m = 1220L.coerceAtLeast(2400L)
        val runnable = Runnable { onFinish() }
        finishRunnable = runnable
        binding.root.postDelayed(runnable, m)
    }

    /**
     * 收集金币放图动画
     */
    fun playCoinsFromViews(onFinish: () -> Unit, endView: View, vararg startViews: View) {
        // The target is the end view's location from getLocationInWindow, with element 0 as x and
        // element 1 as y.
        val toRawPoint = ViewClickUtils.getLocationInWindow(endView)
        val toPoint = PointF(toRawPoint[0].toFloat(), toRawPoint[1].toFloat())

        val fromPoints = startViews.map {
            val rawPoint = ViewClickUtils.getLocationInWindow(it)
            PointF(rawPoint[0].toFloat(), rawPoint[1].toFloat())
        }.toTypedArray()

        // Reset runs before startCollect so an earlier run's views and its pending onFinish are
        // dropped.
        resetAnimation()
        startCollect(onFinish, toPoint, *fromPoints)
    }

}
