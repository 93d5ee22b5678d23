package pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * A ViewPager adapter in RecyclerView's shape: each page is a holder made by [onCreateViewHolder]
 * and filled by [onBindViewHolder]; a data change rebuilds the pages.
 */
abstract class BaseAdapter<VH : BaseAdapter.BaseViewHolder> : PagerAdapter() {

    open class BaseViewHolder(val itemView: View)

    abstract fun getItemCount(): Int

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindViewHolder(holder: VH, position: Int)

    override fun getCount(): Int = getItemCount()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder = onCreateViewHolder(container, 0)
        onBindViewHolder(holder, position)
        container.addView(holder.itemView)
        return holder
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView((`object` as BaseViewHolder).itemView)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = (`object` as BaseViewHolder).itemView === view

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
