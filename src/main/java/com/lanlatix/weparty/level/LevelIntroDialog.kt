/*
 * Shows the level rules in a list under a title that names the user's level. initViews sets the
 * title and wires the list to an adapter that draws each LevelInfoItem with LevelDescAdapter.
 * loadData asks LevelIntroViewModel for the rules, and they come back through introsLiveData,
 * which observeViewModel watches and which replaces the list's items.
 */
package com.lanlatix.weparty.level

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.level.adapter.LevelDescAdapter
import com.lanlatix.weparty.level.viewmodel.LevelInfoItem
import com.lanlatix.weparty.level.viewmodel.LevelIntroViewModel
import level.binding.LevelIntroBinding

/** The level rules: how experience is earned (the rule list of [LevelIntroViewModel]), under the user's level. */
class LevelIntroDialog : BaseDialogFragment(R.layout.dialog_level_intro) {

    private val binding by viewBinding(LevelIntroBinding::bind)

    private val viewModel by viewModels<LevelIntroViewModel>()

    private val adapter = RecyclerAdapter().apply {
        register(LevelInfoItem::class.java, LevelDescAdapter())
    }

    override fun initViews() {
        // "user_level" is left out when the page had no level loaded yet.
        binding.tvTitle.text = arguments?.takeIf { it.containsKey("user_level") }
            ?.let { ResourceUtils.getString(R.string.level_level_num, it.getInt("user_level")) }
            ?: ResourceUtils.getString(R.string.level_level_privilege)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.rvIntro.layoutManager = LinearLayoutManager(requireContext())
        binding.rvIntro.adapter = adapter
    }

    override fun observeViewModel() {
        // Observed with the view's lifecycle, so updates stop once the view is destroyed. A null
        // list clears the rows, and the whole list is redrawn on each update.
        viewModel.introsLiveData.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items.orEmpty())
            adapter.notifyDataSetChanged()
        }
    }

    override fun loadData() {
        viewModel.loadIntros()
    }
}
