package com.lanlatix.weparty.profile.userprofile.profile

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.photo.ProfileGiftWallData
import app.photo.ProfileHeaderData
import app.profile.binding.ProfileListBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.profile.R
import com.lanlatix.weparty.profile.userprofile.view.ProfileGiftItemViewBinder
import com.lanlatix.weparty.profile.userprofile.view.ProfileHeaderViewBinder
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModel
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModelFactory

/**
 * The profile tab of a user's page ("/userProfile/profile"): the sections that
 * [ProfileViewModel.getUserProfileInfo] loads for [userUid]: the header (signature, photo wall,
 * moments, decorations, avatar frames, cars, received goods, the gift wall's title) and the gifts
 * of the gift wall.
 */
class ProfileFragment : BaseFragment(R.layout.fragment_profile) {

    var userUid: Long = 0L

    private val binding by viewBinding(ProfileListBinding::bind)
    private val profileViewModel by viewModels<ProfileViewModel> { ProfileViewModelFactory() }
    private val adapter = MultiTypeAdapter()

    override fun initViews() {
        Router.inject(this)
        adapter.register(ProfileHeaderData::class.java, ProfileHeaderViewBinder(userUid, this, childFragmentManager))
        adapter.register(ProfileGiftWallData::class.java, ProfileGiftItemViewBinder())
        binding.profileRv.layoutManager = LinearLayoutManager(context)
        binding.profileRv.adapter = adapter
    }

    override fun observeViewModel() {
        profileViewModel.photoListLiveData.observe(viewLifecycleOwner) {
            adapter.items = it.filter { item -> adapter.types.firstIndexOf(item.javaClass) != -1 }
            adapter.notifyDataSetChanged()
        }
    }

    /** On every resume, so that a bio saved on the edit screen shows on return. */
    override fun onResume() {
        super.onResume()
        profileViewModel.getUserProfileInfo(userUid)
    }
}
