/*
 * Loads the current user's label classes and shows each one as a TagClassLayout in tagsContainer.
 * On confirm, it reads the selection back from those same child views and sends it to
 * UserTagsViewModel. The container's children are the only state shared between loading and
 * saving, so a save sends whatever the latest successful load put there.
 */
package com.lanlatix.weparty.profile.tags

import androidx.fragment.app.viewModels
import app.profile.binding.EditTagsBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.profile.R
import com.lanlatix.weparty.profile.tags.view.TagClassLayout
import com.lanlatix.weparty.profile.tags.viewmodel.UserTagsViewModel
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModelFactory
import platform.ApiResult

/**
 * The signed-in user's tag editor ("/edit_tags"): every label class with its labels, the chosen
 * ones selected; confirm saves the choice by class and closes.
 */
class UserTagsEditFragment : BaseDialogFragment(R.layout.fragment_user_tags_edit) {

    var from: Int = 0

    private val binding by viewBinding(EditTagsBinding::bind)
    private val tagsViewModel by viewModels<UserTagsViewModel> { ProfileViewModelFactory() }

    override fun initViews() {
        Router.inject(this)
        binding.closeIcon.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener { saveTags() }
    }

    override fun loadData() {
        tagsViewModel.getUserAllTags(ProfileModule.getCurrentUid()).observe(viewLifecycleOwner) { result ->
            if (result !is ApiResult.Success) return@observe
            // Cleared before adding, so a second successful emission replaces the classes instead
            // of appending duplicates; a failed result returns above and leaves the old views in
            // place.
            binding.tagsContainer.removeAllViews()
            result.value.forEach { labelClass ->
                binding.tagsContainer.addView(TagClassLayout(requireContext()).apply { setUserLabelClass(labelClass) })
            }
        }
    }

    private fun saveTags() {
        // Builds classId to selected label ids, e.g. layouts for classes 3 and 5 give {3: ids, 5:
        // ids}. Children that are not TagClassLayout, or that have no labelClass, are skipped. If
        // a classId repeats, toMap keeps the later layout's ids.
        val tags = (0 until binding.tagsContainer.childCount).mapNotNull { binding.tagsContainer.getChildAt(it) as? TagClassLayout }
            .mapNotNull { layout -> layout.labelClass?.let { it.classId to layout.getAllSelectLabelIds() } }.toMap()
        // Only a success closes the dialog; any other result leaves it open with the selection
        // intact.
        tagsViewModel.setUserTags(tags).observe(viewLifecycleOwner) { result ->
            if (result is ApiResult.Success) dismiss()
        }
    }
}
