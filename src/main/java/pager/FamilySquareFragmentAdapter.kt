package pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.family.summary.FamilyStarsSummary

/** The pages of a family page's tabs: each tab's page, made when the pager first shows it. */
class FamilySquareFragmentAdapter(fragment: Fragment, private var tabs: List<FamilyStarsSummary>) :
    FragmentStateAdapter(fragment) {

    private var generation = 0L

    fun getTab(position: Int): FamilyStarsSummary = tabs[position]

    fun setTabs(tabs: List<FamilyStarsSummary>) {
        this.tabs = tabs
        generation++
        notifyDataSetChanged()
    }

    /** [setTabs] under the name the family square's pager calls it by. */
    fun updateTabs(tabs: List<FamilyStarsSummary>) = setTabs(tabs)

    override fun getItemCount(): Int = tabs.size

    override fun getItemId(position: Int): Long = (generation shl 32) + position

    override fun containsItem(itemId: Long): Boolean =
        itemId ushr 32 == generation && (itemId and 0xFFFFFFFFL) < tabs.size

    override fun createFragment(position: Int): Fragment = tabs[position].createFragment()
}
