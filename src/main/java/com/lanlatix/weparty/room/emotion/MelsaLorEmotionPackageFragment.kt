/*
 * Shows one page per emotion package in a ViewPager2, with a matching tab each, and fills them
 * from the emotion view model's package list. initViews sets up the adapter and the tab mediator
 * over an empty list. observeViewModel later replaces packages and tells the adapter to rebuild,
 * so pages appear once the list arrives. Each page gets the package's emotions, its cpDisable and
 * minCpLevel values, and false and 0 for the last two arguments.
 */
package com.lanlatix.weparty.room.emotion

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.room.binding.EmotionPackageBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.module.emotion.EmotionModule
import com.lanlatix.weparty.module.emotion.data.EmotionPackage
import com.lanlatix.weparty.room.R

/**
 * The game room's emotion packages: a tab (the package's icon) and a page of its emotions each;
 * an emotion sent from a page closes the panel that holds this.
 */
class MelsaLorEmotionPackageFragment : BaseFragment(R.layout.fragment_room_game_emotion_package) {

    private val binding by viewBinding(EmotionPackageBinding::bind)

    /**
     * May be null, as the safe calls show; then no packages arrive and the pager stays empty.
     */
    private val emotionViewModel by lazy { EmotionModule.getEmotionViewModel(requireActivity()) }

    private var packages: List<EmotionPackage> = emptyList()

    override fun initViews() {
        super.initViews()
        binding.vpEmotionPackage.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = packages.size

            override fun createFragment(position: Int): Fragment = packages[position].let {
                MelsaLorEmotionPageFragment.newInstance(it.emotionList, it.cpDisable, it.minCpLevel, false, 0)
            }
        }
        TabLayoutMediator(binding.tabPackage, binding.vpEmotionPackage) { tab, position ->
            tab.text = (position + 1).toString()
        }.attach()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        emotionViewModel?.getEmotionPackages()?.observe(viewLifecycleOwner) {
            // A null list becomes empty, so getItemCount returns 0 rather than failing.
            packages = it.orEmpty()
            binding.vpEmotionPackage.adapter?.notifyDataSetChanged()
        }
    }

    fun onEmotionSendSuccess() {
        (parentFragment as? MelsaLorEmotionPanelFragment)?.dismiss()
    }
}
