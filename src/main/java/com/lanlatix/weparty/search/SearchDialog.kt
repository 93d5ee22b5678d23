package com.lanlatix.weparty.search

import android.view.ViewGroup
import app.search.view.SearchPageBinding
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment

/**
 * The search page as a dialog ("/search_dialog"): [SearchComp] in the mode of "extra_scene" (with the tip
 * "extra_title"); back dismisses it. The chosen users reach the activity's search view model, and the dialog closes.
 */
class SearchDialog : BottomDialogFragment(R.layout.layout_search) {
    override val height = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initComponents() {
        val binding = SearchPageBinding.bind(requireView())
        SearchComp(this, binding, arguments?.getInt("extra_scene") ?: 0, arguments?.getString("extra_title"),
            onBack = ::dismiss, onUidsSelected = { dismiss() }).attach()
    }
}
