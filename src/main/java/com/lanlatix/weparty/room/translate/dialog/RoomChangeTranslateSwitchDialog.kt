/*
 * Shows a bottom dialog with two switch rows, voice translation first and text translation second,
 * in a list backed by a shared activity-scoped TranslateViewModel. Loading asks the ViewModel for
 * the current switch state, and the translateResultLiveData observer rebuilds both rows from the
 * answer. Toggling a row sends the new state to the ViewModel. The switchUpdateLiveData observer
 * then either confirms the change with a toast or flips the affected row back.
 */
package com.lanlatix.weparty.room.translate.dialog

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.level.log.ToastHelper
import app.profile.adapter.DecorSwitchAdapter
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import app.ui.utils.setOnSafeClickListener
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.module.language.TranslateViewModel
import com.lanlatix.weparty.module.language.dialog.LanguageSwitchData
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import app.room.binding.LanguageSettingBinding
import decor.model.EmptyDecor
import decor.model.LanguageTextTranslateDecor
import decor.model.LanguageVoiceTranslateDecor
import platform.ApiResult

/**
 * @Description: 房间内切换语音/文字翻译
 */
class RoomChangeTranslateSwitchDialog : BottomDialogFragment(com.lanlatix.weparty.room.R.layout.dialog_room_change_translate_switch) {
    private val binding by viewBinding(LanguageSettingBinding::bind)
    /**
     * Scoped to the host activity, so this dialog reads and updates state through the same
     * instance as other screens of that activity.
     */
    private val translateViewModel by activityViewModels<TranslateViewModel>()
    private val listAdapter = MultiTypeAdapter()

    /**
     * Rebuilds the whole list each time. Calling it with no arguments shows both switches off.
     */
    private fun initDataList(voiceT: Boolean =false, textT:Boolean = false) {
        val dataList = arrayListOf<LanguageSwitchData>().apply {
            add(
                LanguageSwitchData(
                    DecorType.VOICE_TRANSLATE,
                    ResourceUtils.getString(R.string.common_language_translate_voice),
                    ResourceUtils.getString(R.string.common_language_translate_voice_subscribe),
                    voiceT,
                    firstInList = true
                )
            )
            add(
                LanguageSwitchData(
                    DecorType.TEXT_TRANSLATE,
                    ResourceUtils.getString(R.string.common_language_translate_text),
                    ResourceUtils.getString(R.string.common_language_translate_text_subscribe),
                    textT,
                    lastInList = true
                )
            )
        }
        listAdapter.items = dataList
        // The list object is replaced, so the full data set is refreshed rather than single rows.
        listAdapter.notifyDataSetChanged()
    }

    override fun initViews() {
        super.initViews()

        // Each toggle passes the new open state and the row's DecorType to the ViewModel. The
        // outcome comes back through switchUpdateLiveData.
        listAdapter.register(LanguageSwitchData::class.java,
            DecorSwitchAdapter { open, type ->
                translateViewModel.changeLanguageTranslateSwitch(open, type)
            }
        )
        binding.rvSwitch.adapter = listAdapter
        binding.rvSwitch.layoutManager = LinearLayoutManager(context)
        binding.goLanguageSetting.setOnSafeClickListener {
            // Opens the language settings page, then closes this dialog.
            Router.build(requireActivity(), "/language").start()
            dismiss()
        }

    }

    override fun loadData() {
        super.loadData()
        // The list stays empty until translateResultLiveData delivers a result.
        translateViewModel.fetchLanguageTranslateSwitch()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        translateViewModel.run {
            translateResultLiveData.observe(viewLifecycleOwner, Observer {
                if (it is ApiResult.Success) {
                    // The safe cast yields null when the key is missing or holds another decor
                    // type, so that row shows as off.
                    val voice =
                        it.data[DecorType.VOICE_TRANSLATE] as? LanguageVoiceTranslateDecor
                    val voiceOpen = voice?.open ?: false
                    val text = it.data[DecorType.TEXT_TRANSLATE] as? LanguageTextTranslateDecor
                    val textOpen = text?.open ?: false
                    initDataList(voiceOpen, textOpen)
                } else if (it is ApiResult.Failure) {
                    // On a failed fetch, both rows are shown as off.
                    initDataList()
                }
            })

            switchUpdateLiveData.observe(this@RoomChangeTranslateSwitchDialog) { rlt ->
                if (!rlt.isEmpty()  && !rlt.containsValue(EmptyDecor.EMPTY)) {
                    ToastHelper.showToastText(ResourceUtils.getString(R.string.common_success))
                } else {
                    // Revert the switch whose update failed
                    val item = listAdapter.items.filterIsInstance<LanguageSwitchData>().firstOrNull { rlt.containsKey(it.type) }
                    item?.apply {
                        opened = !opened
                        listAdapter.notifyDataSetChanged()
                    }
                    ToastHelper.showToastText(ResourceUtils.getString(R.string.common_failed))
                }
            }
        }
    }
}
