package com.lanlatix.weparty.commonui.widget.banner

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.ui.utils.dpToPx
import banner.BannerAdapter
import com.lanlatix.weparty.commonui.widget.banner.indicator.CircleIndicator

/**
 * A looping pager of banners: its [adapter] (a [BannerAdapter] in loop mode, whose first and last
 * pages repeat the last and first banner) turns every [setLoopTime] while the lifecycle owner is
 * resumed, and its [indicator] marks the real page.
 */
class Banner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val pager = ViewPager2(context)
    private var loopTime = 3000L
    private var itemClickListener: ((Any?, Int) -> Unit)? = null
    private var bannerDelegate: TouchDelegate? = null

    /** The pager that turns the banners (a drag turns its paging off while it moves the banner). */
    val viewPager2: ViewPager2? get() = pager

    lateinit var indicator: CircleIndicator
        private set

    var adapter: BannerAdapter<*, *>? = null
        set(value) {
            field = value
            pager.adapter = value
            value?.setClickListener { data, position -> itemClickListener?.invoke(data, position) }
            value?.registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
                override fun onChanged() = onDataChanged()
            })
            onDataChanged()
        }

    private val turn = object : Runnable {
        override fun run() {
            if ((adapter?.itemCount ?: 0) > 1) pager.currentItem = pager.currentItem + 1
            postDelayed(this, loopTime)
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val adapter = adapter ?: return
                if (::indicator.isInitialized) indicator.onPageSelected(adapter.toRealPosition(position))
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Leaving a repeated end page jumps to the real one it repeats.
                val count = adapter?.realCount ?: return
                if (state != ViewPager2.SCROLL_STATE_IDLE || count <= 1) return
                when (pager.currentItem) {
                    0 -> pager.setCurrentItem(count, false)
                    count + 1 -> pager.setCurrentItem(1, false)
                }
            }
        })
    }

    private fun onDataChanged() {
        val count = adapter?.realCount ?: 0
        if (count > 1) pager.setCurrentItem(1, false)
        if (::indicator.isInitialized) {
            indicator.indicatorConfig.pageSize = count
            indicator.onPageSelected(0)
            indicator.requestLayout()
        }
    }

    fun setCurrentItem(item: Int, smoothScroll: Boolean) = pager.setCurrentItem(item, smoothScroll)

    fun setLoopTime(time: Long) {
        loopTime = time
    }

    /** Turns the pages while [owner] is resumed. */
    fun setLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> postDelayed(turn, loopTime)
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> removeCallbacks(turn)
                else -> {}
            }
        })
    }

    /** Rounds the banner's corners by [radius] pixels. */
    fun setRadius(radius: Float) {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }

    fun setIndicator(indicator: CircleIndicator) {
        this.indicator = indicator
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        onDataChanged()
    }

    /** [delegate] sees each touch first (a long press that starts a drag); the pages turn on as usual. */
    fun setBannerDelegate(delegate: TouchDelegate) {
        bannerDelegate = delegate
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        bannerDelegate?.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /** [listener] gets the tapped banner's data and its real position. */
    fun setOnBannerItemClickListener(listener: (Any?, Int) -> Unit) {
        itemClickListener = listener
    }

    fun setOnBannerClickListener(listener: (Any?, Int) -> Unit) = setOnBannerItemClickListener(listener)

    @JvmName("setBannerAdapter")
    fun setAdapter(adapter: BannerAdapter<*, *>) {
        this.adapter = adapter
    }

    /** The indicator set, else a plain one of 5 px dots that the banner adds itself. */
    private fun ownIndicator(): CircleIndicator {
        if (!::indicator.isInitialized) setIndicator(CircleIndicator(context).apply {
            indicatorConfig.normalWidth = 5.dpToPx
            indicatorConfig.checkedWidth = 5.dpToPx
        })
        return indicator
    }

    fun setIndicatorSpace(space: Float) {
        ownIndicator().indicatorConfig.indicatorSpace = space.toInt()
    }

    fun hideIndicator() {
        ownIndicator().visibility = GONE
    }

    fun showIndicator() {
        ownIndicator().visibility = VISIBLE
    }
}
