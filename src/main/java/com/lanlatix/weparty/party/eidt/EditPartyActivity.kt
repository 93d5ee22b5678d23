/*
 * Collects the first half of a party activity's config and passes it on as JSON. onPreInit sets a
 * default start time and draws the type tags once the official config loads. For an update it also
 * copies the user's current activity into the shared config and the text fields. The tag builder
 * is kept in showTags, so whichever of the two answers comes last redraws the tags with the chosen
 * type. next checks the topic, copies the fields and the tag into config, routes to the cover step
 * with the edit type and id, then closes this screen.
 */
package com.lanlatix.weparty.party.eidt

import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import app.level.log.ToastHelper
import app.party.ui.EditPartyBinding
import com.google.gson.Gson
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.widget.tags.TagsLayout
import com.lanlatix.weparty.module.party.data.PartyActivityConfigInfo
import com.lanlatix.weparty.module.party.data.PartyEditType
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.party.R
import com.lanlatix.weparty.party.viewmodel.PartyViewModel
import com.lanlatix.weparty.party.viewmodel.PartyViewModelFactory
import platform.ApiResult

/**
 * "/party/edit_party": the first step of a party activity ("extra_edit_type": create, or update the
 * user's own): its type among the config's, topic, description, start and duration; next takes it
 * to "/party/select_party_cover".
 */
class EditPartyActivity : BaseActivity() {

    private val partyViewModel by viewModels<PartyViewModel> { PartyViewModelFactory() }
    private val binding by lazy(LazyThreadSafetyMode.NONE) { EditPartyBinding.inflate(layoutInflater) }
    /**
     * The one config that both answers and next write into. Its duration starts at one hour,
     * counted in seconds.
     */
    private val config = PartyActivityConfigInfo(activityDuration = HOUR)
    private var activityId: String? = null
    private var showTags: (() -> Unit)? = null

    override fun onPreInit() {
        super.onPreInit()
        setContentView(binding.root)
        binding.topBar.setTitle(R.string.party_edit_title)
        val editType = PartyEditType.of(intent.getIntExtra("extra_edit_type", PartyEditType.Create.type))
        // Start time in seconds, rounded up to the next full hour. Dividing by 1000 gives seconds,
        // integer division by HOUR drops the rest, and +1 moves on an hour. For example, 7,250 s
        // becomes (2 + 1) * 3600 = 10,800 s.
        config.activityStartupTime = (System.currentTimeMillis() / 1000 / HOUR + 1) * HOUR
        showTimes()
        binding.etActivityTheme.doAfterTextChanged { binding.tvEditThemeNum.text = "${it?.length ?: 0}" }
        binding.etActivityDesc.doAfterTextChanged { binding.tvEditDescNum.text = "${it?.length ?: 0}" }
        partyViewModel.loadActivityConfig(false).observe(this) {
            if (it !is ApiResult.Success) return@observe
            val value = it.value
            binding.officialActivityTipTv.text = value.defaultActivityType.officialRewardTopic
            // The selected tag is the config's type, or the official default type while the
            // config's type is still 0.
            showTags = {
                binding.tagsLayout.setTags(value.selectiveActivityType.map { type ->
                    TagsLayout.Tag(type.typeId.toLong(), "", type.typeName, type.typeId == (config.activityType.takeIf { t -> t != 0 } ?: value.defaultActivityType.typeId))
                })
            }
            showTags?.invoke()
        }
        // Only an update fills the form from the user's current activity; a create keeps the
        // defaults set above.
        if (editType == PartyEditType.Update) {
            partyViewModel.fetchActivityStatus(ProfileModule.getCurrentUid())
            partyViewModel.getActivityStatusData().observe(this) {
                if (it !is ApiResult.Success) return@observe
                activityId = it.value.activityId
                config.activityType = it.value.configInfo.activityType
                // Replaces the next-hour default with the activity's saved start.
                config.activityStartupTime = it.value.configInfo.activityStartupTime
                config.activityDuration = it.value.configInfo.activityDuration
                config.activityCover = it.value.configInfo.activityCover
                config.banner = it.value.configInfo.banner
                binding.etActivityTheme.setText(it.value.configInfo.topic)
                binding.etActivityDesc.setText(it.value.configInfo.description)
                showTimes()
                // Redraws the tags only if the config answer has already arrived. Otherwise that
                // answer draws them later, using this type.
                showTags?.invoke()
            }
        }
        binding.btnNext.setOnClickListener { next(editType) }
    }

    private fun showTimes() {
        binding.tvStartTime.text = TimeUtils.formatTime(config.activityStartupTime * 1000)
        // The duration is shown in whole hours, so 5,400 s shows as 1.
        binding.tvDuration.text = getString(com.lanlatix.weparty.R.string.common_hours, config.activityDuration / HOUR)
    }

    private fun next(editType: PartyEditType) {
        val topic = binding.etActivityTheme.text?.toString()?.trim().orEmpty()
        if (topic.isEmpty()) {
            ToastHelper.showToastText(getString(R.string.party_topic_empty))
            return
        }
        config.topic = topic
        config.description = binding.etActivityDesc.text?.toString()?.trim().orEmpty()
        // Only the first selected tag counts. With none selected, the type stays as it was set.
        binding.tagsLayout.getAllSelectTags().firstOrNull()?.let { config.activityType = it.id.toInt() }
        Router.build(this, "/party/select_party_cover")
            .withInt("extra_edit_type", editType.type)
            .withString("extra_activity_id", activityId)
            .withString(SelectPartyCoverActivity.EXTRA_CONFIG, Gson().toJson(config))
            .start()
        // Finished so that going back from the cover step does not return to this form.
        finish()
    }

    companion object {
        const val HOUR = 3600L
    }
}
