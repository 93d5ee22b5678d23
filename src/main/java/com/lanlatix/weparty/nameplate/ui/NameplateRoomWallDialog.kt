/*
 * Shows one user's worn nameplates in a three-column grid, with that user's avatar, from the
 * activity-scoped NameplateViewModel. Router.inject fills uid and id before the views are set up.
 * loadData then asks the view model for the user's info and nameplates, which reach the avatar and
 * grid through LiveData. Whether uid is the current account decides if the edit row shows, and
 * that flag is handed to each item. Taps on items come back through the NameplateCallback methods.
 */
package com.lanlatix.weparty.nameplate.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.setDebounceClickListener
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.nameplate.model.Nameplate
import com.lanlatix.weparty.nameplate.R
import com.lanlatix.weparty.nameplate.viewbinder.NameplateCallback
import com.lanlatix.weparty.nameplate.viewbinder.OwnNameplateData
import com.lanlatix.weparty.nameplate.viewbinder.OwnNameplateViewBinder
import com.lanlatix.weparty.nameplate.viewmodel.NameplateViewModel
import com.lanlatix.weparty.util.showDialogFragment
import nameplate.binding2.NameplateItemBinding

/**
 * The nameplates a user wears ("extra_uid"), opened from a nameplate ("extra_id") on a room
 * member card or a profile: a tap previews one; on the user's own wall each can be worn or taken
 * off, and the edit row opens the full wall.
 */
class NameplateRoomWallDialog : BottomDialogFragment(R.layout.dialog_nameplate), NameplateCallback {

    var uid: Long? = 0

    var id: Long? = 0

    private val binding by viewBinding(NameplateItemBinding::bind)

    private val viewModel: NameplateViewModel by activityViewModels()

    private val adapter = RecyclerAdapter()

    /**
     * Recomputed on each read from the current account id, so it follows uid after injection.
     */
    private val isSelf get() = uid == AccountModule.getUid()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before initViews and loadData read uid.
        Router.inject(this)
    }

    override fun initViews() {
        super.initViews()
        adapter.register(OwnNameplateData::class.java, OwnNameplateViewBinder(this))
        binding.rvList.layoutManager = GridLayoutManager(context, 3)
        binding.rvList.adapter = adapter
        binding.llEdit.setVisibleIf(isSelf)
        // Opens the full wall for the same uid, then closes this sheet.
        binding.llEdit.setDebounceClickListener {
            Router.navigate(requireContext(), "/nameplate_profile_wall")
                .putExtra("extra_uid", uid)
                .start()
            dismiss()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.getUserInfoLiveData().observe(this) {
            binding.ivAvatar.setImageUrl(it?.url)
        }
        viewModel.getNameplateList().observe(this) { list ->
            adapter.setItems(list.orEmpty().map { OwnNameplateData(isSelf, it) })
            adapter.notifyDataSetChanged()
        }
    }

    override fun loadData() {
        // A null uid is sent as 0 for the user info but passed on as null to getNamePlateInfo.
        viewModel.getUserInfo(uid ?: 0L)
        viewModel.getNamePlateInfo(uid)
    }

    override fun onNameplatePreview(nameplate: Nameplate) {
        // The detail sheet gets the wall's uid (0 if null), the nameplate's medalId as its id, and
        // the nameplate itself.
        NameplateDetailDialog().showDialogFragment(parentFragmentManager) {
            putLong("extra_uid", uid ?: 0L)
            putLong("extra_id", nameplate.medalId)
            putParcelable("extra_nameplate", nameplate)
        }
    }

    override fun onNameplateTakeOn(nameplate: Nameplate) {
        viewModel.wearNameplate(nameplate.medalId, true)
    }

    override fun onNameplateTakeOff(nameplate: Nameplate) {
        viewModel.unwearNameplate(nameplate.medalId, true)
    }

    /**
     * Swapping has no action on this wall.
     */
    override fun onNameplateSwap(oldNameplate: Nameplate, newNameplate: Nameplate) {}
}
