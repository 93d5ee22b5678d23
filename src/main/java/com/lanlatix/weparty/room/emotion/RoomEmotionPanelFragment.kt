package com.lanlatix.weparty.room.emotion

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.room.binding.EmotionPanelBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.module.emotion.EmotionModule
import com.lanlatix.weparty.module.emotion.data.EmotionPackage
import com.lanlatix.weparty.module.room.data.SendEmotionScene
import com.lanlatix.weparty.room.R

/**
 * The room's emotion panel ("/room/room_emotion"): one page of emotions for each package the
 * emotion service has, with a dot a page; an emotion sent from a page goes to the room's chat (the
 * scene whose notify adds a chat message) and closes the panel.
 */
class RoomEmotionPanelFragment : BottomDialogFragment(R.layout.fragment_room_emotion_panel) {

    private val binding by viewBinding(EmotionPanelBinding::bind)

    private val emotionViewModel by lazy { EmotionModule.getEmotionViewModel(requireActivity()) }

    private var packages: List<EmotionPackage> = emptyList()

    override fun initViews() {
        super.initViews()
        binding.emotionPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = packages.size

            override fun createFragment(position: Int): Fragment =
                RoomEmotionPageFragment.newInstance(packages[position], SendEmotionScene.ROOM_CHAT.scene)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        emotionViewModel?.getEmotionPackages()?.observe(viewLifecycleOwner) {
            packages = it.orEmpty()
            binding.emotionPager.adapter?.notifyDataSetChanged()
            binding.tabDot.setupWithViewPager(binding.emotionPager)
            binding.tabDot.visibility = if (packages.size > 1) View.VISIBLE else View.GONE
        }
    }

    fun onEmotionSendSuccess() {
        dismiss()
    }
}
