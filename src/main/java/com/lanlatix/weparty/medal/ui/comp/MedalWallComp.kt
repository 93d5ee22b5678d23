/*
 * Drives a medal wall grid. Edit and save controls appear only when the shown user is the
 * signed-in user, and they switch the grid between normal and edit mode. Leaving edit mode saves
 * the grid's current medal list through the view model. Medal lists from the view model fill the
 * grid. Tapping an empty slot opens a picker dialog sized by section, and tapping a medal outside
 * edit mode opens a routed detail dialog. The picker reports back through onMedalsReordered, which
 * replaces one grid section and saves at once. onCreate wires the listeners before observing data,
 * and onDestroy cancels the grid's scope.
 */
package com.lanlatix.weparty.medal.ui.comp

import android.os.Bundle
import android.view.View
import app.level.log.ToastHelper
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.viewModels
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.medal.R
import com.lanlatix.weparty.medal.ui.dialog.AddMediaDialog
import com.lanlatix.weparty.medal.ui.dialog.MedalWallDragCallback
import com.lanlatix.weparty.medal.view.MedalActionListener
import com.lanlatix.weparty.medal.view.MedalsWallDragGridView
import com.lanlatix.weparty.medal.viewmodel.MedalWallViewModel
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import medal.binding.MedalWallBinding
import androidx.lifecycle.LifecycleOwner
import platform.ApiResult

/**
 * userInfo may be null, in which case the wall is treated as another user's and stays read-only.
 */
class MedalWallComp(lifecycleOwner: LifecycleOwner, val binding: MedalWallBinding, val userInfo: UserInfo?) : ViewComponent(lifecycleOwner), MedalWallDragCallback {
    private val viewModel: MedalWallViewModel by viewModels()

    /**
     * Leaving edit mode always triggers a save, so tapping save both restores the edit button and
     * persists the current grid order.
     */
    private fun exitEditMode() {
        binding.saveText.setGone()
        binding.editView.setVisible()
        binding.gridView.mode = MedalsWallDragGridView.Companion.Mode.MODE_NORMAL
        saveMedal()
    }

    private fun onEditClick(view: View) {
        binding.saveText.setVisible()
        binding.editView.setGone()
        binding.gridView.mode = MedalsWallDragGridView.Companion.Mode.MODE_EDIT
    }

    private fun onSaveClick(view: View) {
        exitEditMode()
    }

    /**
     * A null userInfo counts as someone else's profile.
     */
    private val isOwnProfile: Boolean
        get() = userInfo != null && userInfo.uid == ProfileModule.getCurrentUid()

    private fun initViews() {
        // For the owner, saveText keeps its layout visibility until edit mode is entered.
        if (!isOwnProfile) {
            binding.saveText.setGone()
            binding.editView.setGone()
        } else {
            binding.editView.setVisible()
        }

        // Listeners are attached regardless of ownership; for non-owners the views are gone, so
        // they receive no taps.
        binding.editView.setOnClickListener {
            onEditClick(it)
        }
        binding.saveText.setOnClickListener {
            onSaveClick(it)
        }

        binding.gridView.medalDragCallback = object: MedalActionListener {
            override fun onDragNotAllowed() {
                ToastHelper.showToastText(
                    ResourceUtils.getString(R.string.medal_drag_no_allow)
                )
            }

            // A null medalInfo marks an empty slot. Positions 0 to 2 belong to TOP and the rest to
            // OTHER, so pos 4 opens the picker for OTHER.
            override fun onMedalClicked(pos: Int, medalInfo: MedalInfoData?) {
                //点击 +号逻辑
                if (medalInfo == null) {
                    showAddMediaDialog(if (pos < 3) MedalsWallDragGridView.Companion.MedalPos.TOP else MedalsWallDragGridView.Companion.MedalPos.OTHER)
                } else {
                    // While arranging medals, taps on existing medals do nothing instead of
                    // opening details.
                    if (binding.gridView.mode.isEdit()) return
                    //打开勋章详情
                    val fragment = Router.createFragment<BaseDialogFragment>("/medal/detail") ?: return
                    val bundle = Bundle()
                    bundle.putLong("extra_medal_id", medalInfo.medalId)
                    // The uid is passed only when userInfo exists.
                    userInfo?.let {
                        bundle.putLong("extra_uid", it.uid)
                    }
                    fragment.arguments = bundle
                    fragment.show(getHostFragmentManager())
                }
            }

        }
    }

    private fun observeViewModel() {
        viewModel.medalList.observe(lifecycleOwner) {
            // The owner's grid starts in MODE_NORMAL so it can later enter edit mode; others get
            // MODE_OTHER.
            binding.gridView.setMedals(it, if (isOwnProfile) MedalsWallDragGridView.Companion.Mode.MODE_NORMAL else MedalsWallDragGridView.Companion.Mode.MODE_OTHER)
        }
    }

    fun showAddMediaDialog(pos: MedalsWallDragGridView.Companion.MedalPos) {
        val manager = getHostFragmentManager()
        val bundle = Bundle()
        // Ids already on the wall are passed to the picker.
        bundle.putLongArray("extra_media_list", binding.gridView.getMedalIdSet().toLongArray())
        //根据pos 计算medal max size
        bundle.putInt("extra_media_max_size", if (pos == MedalsWallDragGridView.Companion.MedalPos.TOP) {
            3 - binding.gridView.getTopMedalSize()
        } else {
            10 - binding.gridView.getOtherMedalSize()
        })
        bundle.putParcelable("extra_media_pos", pos)
        val dialog = AddMediaDialog::class.java.newInstance()
        dialog.arguments = bundle
        dialog.show(manager)
        // This component is the selection listener, so picks arrive in onMedalsReordered.
        dialog.setOnMedalListSelectedListener(this)
    }

    fun saveMedal() {
        // Each call starts a new save and observes its own result, showing a success or failure
        // toast.
        viewModel.save(binding.gridView.getMedalInfoList()).observe(lifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    ToastHelper.showToastText(
                        ResourceUtils.getString(com.lanlatix.weparty.R.string.common_success)
                    )
                }
                is ApiResult.Failure -> {
                    ToastHelper.showToastText(
                        ResourceUtils.getString(com.lanlatix.weparty.R.string.common_failed)
                    )
                }
            }
        }
    }

    /**
     * Only the given section is replaced, and the save happens immediately without leaving edit
     * mode.
     */
    override fun onMedalsReordered(medalList: List<MedalInfoData>, pos: MedalsWallDragGridView.Companion.MedalPos) {
        binding.gridView.replaceMedals(medalList, pos)
        saveMedal()
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The grid's scope is cancelled after the base teardown.
        binding.gridView.cancelScope()
    }
}
