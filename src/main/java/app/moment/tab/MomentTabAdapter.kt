/*
 * Pager adapter whose pages are keyed by string codes. Each page's fragment comes from the
 * supplied factory, and its id is the code's hash. Its title is the common "all" string for an
 * empty code, or otherwise a formatted display id. setCodes replaces the whole list and redraws
 * every page.
 */
package app.moment.tab

import androidx.fragment.app.Fragment
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentStateAdapter
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.moment.usermoment.square.MomentListFragment

class MomentTabAdapter(
    private val attachFragment: Fragment,
    private val createFragment: (String?) -> MomentListFragment
) : BaseFragmentStateAdapter(attachFragment) {

    companion object

    private var codes = emptyList<String>()

    /**
     * Returns -1 when the code is not in the current list.
     */
    fun indexOfCode(code: String) = codes.indexOf(code)

    /**
     * An out-of-range position maps to the empty code, which getTitle shows as the "all" tab.
     */
    fun getCodeAt(i: Int) = codes.getOrNull(i) ?: ""

    /**
     * Ids are code hashes, so a fragment is kept after setCodes only if its code's hash is still
     * present.
     */
    override fun containsItem(l: Long) = codes.any { it.hashCode().toLong() == l }

    /**
     * Unlike getCodeAt, this passes null to the factory for a missing position.
     */
    override fun createFragment(i: Int): Fragment = createFragment.invoke(codes.getOrNull(i))

    override fun getItemCount() = codes.size

    override fun getItemId(i: Int) = getCodeAt(i).hashCode().toLong()

    override fun getTitle(i: Int): String {
        val code = getCodeAt(i)
        return if (code == "") {
            ResourceUtils.getString(R.string.common_all)
        } else {
            ProfileModule.formatDisplayId(code)
        }
    }

    @JvmName("setCodeList") // the codes property's own setter takes the JVM name setCodes
    fun setCodes(data: List<String>) {
        codes = data
        notifyDataSetChanged()
    }
}
