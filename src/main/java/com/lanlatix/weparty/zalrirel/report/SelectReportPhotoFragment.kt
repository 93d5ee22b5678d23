/*
 * Lets the user choose photos from a user's photo wall and submit them as a profile-photo report
 * through the activity-scoped ReportViewModel. initViews parses the photoWall JSON into URLs,
 * wraps each in a ChoiceModel and preselects the first one. The check listener keeps
 * choiceImageUrlList and the submit button in step with the selection, and the click handler
 * submits that list.
 */
package com.lanlatix.weparty.zalrirel.report

import android.util.Log
import androidx.fragment.app.activityViewModels
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.widget.choicelist.ChoiceModel
import com.lanlatix.weparty.commonui.widget.choicelist.OnCheckChangeListener
import com.lanlatix.weparty.module.zalrirel.data.ReportType
import com.lanlatix.weparty.zalrirel.R
import com.lanlatix.weparty.zalrirel.databinding.FragmentSelectReportPhotoBinding
import com.lanlatix.weparty.zalrirel.viewmodel.ReportViewModel
import com.google.gson.reflect.TypeToken

/**
 * 选择图片
 */
class SelectReportPhotoFragment : BaseFragment(R.layout.fragment_select_report_photo) {
    /**
     * Scoped to the hosting activity, so userInfo and submitReport share report state with the
     * activity's other screens.
     */
    private val reportViewModel by activityViewModels<ReportViewModel>()
    private val binding by viewBinding(FragmentSelectReportPhotoBinding::bind)
    private var imageList = arrayListOf<ChoiceModel>()
    private var choiceImageUrlList = arrayListOf<String>()

    override fun initViews() {
        super.initViews()
        // Cleared first so a repeated initViews does not append duplicates.
        imageList.clear()
        choiceImageUrlList.clear()
        reportViewModel.userInfo()?.apply {
            // A parse failure is logged and treated as no photos, leaving both lists empty.
            val photoList: List<String>? = try {
                gson().fromJson<List<String>>(photoWall, object : TypeToken<List<String>>() {}.type)
            } catch (e: Exception) {
                Log.e("tag_gson", "froJsonErrorNull, e:$e")
                null
            }

            // The first photo starts out selected
            photoList?.firstOrNull()?.let {
                choiceImageUrlList.add(it)
            }

            // For ["a","b"] this adds ChoiceModel(0,"a",true) and ChoiceModel(1,"b",false),
            // matching the URL preselected above.
            photoList?.forEachIndexed { index, s ->
                imageList.add(ChoiceModel(index, s, index == 0))
            }
        }
        binding.choiceList.setChoiceModelList(imageList)
        binding.choiceList.setOnCheckChangeListener(object : OnCheckChangeListener {
            override fun onCheckChanged(chosenModelList: List<ChoiceModel>) {
                binding.submitButton.isEnabled = chosenModelList.isNotEmpty()
                // Replaced on each change, so submit sends the latest selection.
                choiceImageUrlList = chosenModelList.mapTo(ArrayList()) { it.imageUrl }
            }
        })

        binding.submitButton.setOnClickListener {
            reportViewModel.submitReport(ReportType.PROFILE_PHOTO, choiceImageUrlList)
        }
    }

    companion object {
        fun newInstance() = SelectReportPhotoFragment()
    }
}
