/*
 * Fragment that, on each load, reads the cached family info from the family manager. It fills the
 * cover, the name and a level and member-count line, and picks the click target from that same
 * snapshot.
 */
package com.lanlatix.weparty.family.home.fragment

import android.widget.TextView
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.family.manager.familyManager

/** "/family/mini": the user's family in brief (cover, name, members); a tap opens its home, or family creation without one. */
class FamilyMiniFragment : BaseFragment(R.layout.fragment_family_mini) {

    override fun loadData() {
        super.loadData()
        val family = familyManager.getMyFamilyInfo()
        val view = requireView()
        view.findViewById<NetworkImageView>(R.id.family_mini_cover).setImageUrl(family?.coverUrl)
        // With no family, the name slot shows the create prompt and the info line is empty.
        view.findViewById<TextView>(R.id.family_mini_name).text = family?.name ?: getString(R.string.family_create)
        view.findViewById<TextView>(R.id.family_mini_info).text =
            family?.let { getString(R.string.family_home_info, it.familyLevel, it.memberNum, it.memberNumLimit) }.orEmpty()
        // The listener captures the family read during this load, so its target stays fixed until
        // loadData runs again.
        view.setOnClickListener {
            if (family == null) Router.build(requireContext(), "/family/create").start()
            else Router.build(requireContext(), "/family/home").withLong("family_id", family.id).start()
        }
    }
}
