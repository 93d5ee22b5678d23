/*
 * Builds a settings screen with one multi-type list: optional voice and text auto-translate
 * switches, then every supported app language. buildItems first runs in onPreInit with both
 * switches off. It runs again once the view model reports the saved switch states. Toggling a
 * switch goes to the view model, and switchUpdateLiveData reports success or undoes the toggle.
 * Picking a language checks its row and asks for confirmation: confirming applies it, resets
 * several modules and restarts the main route in a fresh task, while cancelling moves the check
 * back to the language in use.
 */
package com.lanlatix.weparty.setting.language

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.level.log.ToastHelper
import app.setting.binding.ChooseLanguageBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.locale.language.data.Language
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.setting.R as SettingR
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.emotion.EmotionModule
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.language.TranslateViewModel
import com.lanlatix.weparty.module.language.dialog.LanguageChooseData
import com.lanlatix.weparty.module.language.dialog.LanguageOperatorTitle
import com.lanlatix.weparty.module.language.dialog.LanguageSwitchData
import com.lanlatix.weparty.module.medal.MedalModule
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.setting.language.binder.AutoTranslateBinder
import com.lanlatix.weparty.setting.language.binder.ItemLanguageChangeBinder
import com.lanlatix.weparty.setting.language.binder.TitleBinder
import com.lanlatix.weparty.setting.stat.LanguageSelectStatEvent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import decor.model.EmptyDecor
import decor.model.LanguageTextTranslateDecor
import decor.model.LanguageVoiceTranslateDecor
import platform.ApiResult

class ChooseLanguageActivity : BaseActivity() {
    /**
     * Unsynchronized lazy, first touched on the main thread by setContentView in onPreInit.
     */
    private val binding: ChooseLanguageBinding by lazy(LazyThreadSafetyMode.NONE) { ChooseLanguageBinding.inflate(layoutInflater) }
    /**
     * Set to the current language by every buildItems call and to the confirmed language by
     * saveLanguage; taps on a row holding this language are ignored.
     */
    private var selectedLanguage: Language? = null
    private val languageAdapter = MultiTypeAdapter()

    private val translateViewModel by viewModels<TranslateViewModel>()

    override fun initListeners() {
        super.initListeners()
        // The fetched switch states arrive through translateResultLiveData, observed in initData,
        // which rebuilds the list.
        translateViewModel.fetchLanguageTranslateSwitch()
    }

    override fun initData() {
        super.initData()
        translateViewModel.translateResultLiveData.observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    val data = result.data
                    // A missing key or a decor of another class counts as closed.
                    val voiceOpen =
                        (data[DecorType.VOICE_TRANSLATE] as? LanguageVoiceTranslateDecor)?.open
                            ?: false
                    val textOpen =
                        (data[DecorType.TEXT_TRANSLATE] as? LanguageTextTranslateDecor)?.open
                            ?: false
                    buildItems(voiceOpen, textOpen)
                }

                is ApiResult.Failure -> {
                    // On failure the list is rebuilt with both switches closed, the same as the
                    // first build.
                    buildItems()
                }
            }

        }
        // The result maps decor types to decors; an empty map or any EmptyDecor value counts as
        // failure.
        translateViewModel.switchUpdateLiveData.observe(this) { rlt ->
            if (rlt.isEmpty() || rlt.containsValue(EmptyDecor)) {
                // 失败 恢复图标状态
                languageAdapter.items.filterIsInstance<LanguageSwitchData>()
                    .firstOrNull { rlt.containsKey(it.type) }?.let {
                        // Inverts opened on the first switch row whose type is a key in the
                        // result, so the row shows its state from before the toggle.
                        it.opened = !it.opened
                        languageAdapter.notifyDataSetChanged()
                    }
                ToastHelper.showToastText(ResourceUtils.getString(R.string.common_failed))
            } else {
                ToastHelper.showToastText(ResourceUtils.getString(R.string.common_success))
            }
        }
    }

    private fun selectItem(item: LanguageChooseData) {
        // Only the first checked row is cleared, which keeps the list at one check as long as no
        // more than one was set.
        languageAdapter.items.filterIsInstance<LanguageChooseData>().firstOrNull { it.isChecked }?.isChecked = false
        item.isChecked = true
        languageAdapter.notifyDataSetChanged()
    }

    override fun onPreInit() {
        super.onPreInit()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)
        buildItems()
        // Binders are registered after buildItems has set the items, but the adapter is only
        // attached to the RecyclerView further down, so nothing is bound before registration.
        languageAdapter.register(LanguageOperatorTitle::class.java, TitleBinder())
        languageAdapter.register(LanguageSwitchData::class.java, AutoTranslateBinder { enable, type->
            translateViewModel.changeLanguageTranslateSwitch(enable, type)
        })
        languageAdapter.register(
            LanguageChooseData::class.java,
            ItemLanguageChangeBinder { item ->
                val language = item.data as? Language ?: return@ItemLanguageChangeBinder
                if (selectedLanguage == language) {
                    return@ItemLanguageChangeBinder
                }
                // The selection is reported before the dialog, so a cancelled change is still
                // counted.
                reportLanguageSelect(listOf(item))
                selectItem(item)
                val tipDialog = CommonDialog.CommonDialogBuilder()
                    .title(ResourceUtils.getString(SettingR.string.setting_language_change))
                    .message(
                        ResourceUtils.getString(
                            SettingR.string.setting_language_change_tip,
                            ResourceUtils.getString(R.string.app_name)
                        )
                    )
                    .onConfirm {
                        // Applying the language only happens on confirm; until then only the check
                        // mark has moved.
                        saveLanguage(language)
                    }
                    .setOnCancelListener {
                        // Restore the check mark on the language currently in use
                        val list = languageAdapter.items.filterIsInstance<LanguageChooseData>()
                        list.firstOrNull { it.isChecked }?.isChecked = false
                        // Matches by identity with the manager's current language instance; if
                        // none matches, no row stays checked.
                        val item = list.firstOrNull { it.data is Language && it.data === LanguageManagerHolder.getInstance()?.getCurrentLanguage() }
                        item?.isChecked = true
                        languageAdapter.notifyDataSetChanged()
                    }
                    .cancelable(true)
                    .build()
                tipDialog.show(supportFragmentManager)
            })
        binding.languageList.adapter = languageAdapter
        binding.languageList.layoutManager = LinearLayoutManager(this)
        // The title follows the same flag that decides whether buildItems adds the translate
        // section.
        binding.topBar.setTitle(if (translateViewModel.isAutoTranslateEnabled()) SettingR.string.setting_language_title else SettingR.string.setting_language)
    }

    private fun reportLanguageSelect(list: List<LanguageChooseData>) {
        // Only the first entry is reported; an empty list or non-Language data sends nothing.
        val language = list.firstOrNull()?.data as? Language ?: return
        LanguageSelectStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
            params.setValue(LanguageSelectStatEvent.Type.fromLanguage(language))
        }.send()
    }


    private fun saveLanguage(language: Language?) {
        // Recorded before the null and same-language checks, so even an early return updates it.
        selectedLanguage = language
        if (language == null) return
        // Same instance as the language in use means no change, no stat and no restart.
        if (language === LanguageManagerHolder.getInstance()?.getCurrentLanguage()) return
        LanguageSelectStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
            params.setValue(LanguageSelectStatEvent.Btn.SAVE)
        }.send()
        // The new language is set before the modules are reset and the main route is started, so
        // that work runs after the switch.
        App.instance.languageManager.setLanguage(language)
        MedalModule.init()
        EmotionModule.clear()
        GiftModule.reset()
        // NEW_TASK with CLEAR_TASK drops the existing task, this screen included, and starts the
        // main route fresh.
        Router.navigate(this, "/main")
            .flags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .start()
    }

    /**
     * Defaults of false serve both the first build and the fetch-failure path.
     */
    private fun buildItems(voiceOpen: Boolean = false, textOpen: Boolean = false) {
        val list = mutableListOf<Any>()
        // The title and two switch rows appear only when auto-translate is enabled; the first
        // switch is marked as first in its group and the second as last.
        if (translateViewModel.isAutoTranslateEnabled()) {
            list.add(LanguageOperatorTitle(ResourceUtils.getString(R.string.common_translate)))
            list.add(LanguageSwitchData(DecorType.VOICE_TRANSLATE, ResourceUtils.getString(R.string.common_language_translate_voice), ResourceUtils.getString(R.string.common_language_translate_voice_subscribe), voiceOpen, firstInList = true))
            list.add(LanguageSwitchData(DecorType.TEXT_TRANSLATE, ResourceUtils.getString(R.string.common_language_translate_text), ResourceUtils.getString(R.string.common_language_translate_text_subscribe), textOpen, lastInList = true))
        }
        list.add(LanguageOperatorTitle(ResourceUtils.getString(SettingR.string.setting_language)))
        val manager = App.instance.languageManager
        // Each build rereads the current language, so a language picked but not confirmed never
        // stays selected after a rebuild.
        selectedLanguage = manager.getCurrentLanguage()
        val supportedLanguages = manager.getSupportLanguages()
        val languageChooseList = mutableListOf<LanguageChooseData>()
        // Example: with three supported languages and the second in use, rows get ids 0, 1 and 2,
        // totalSize 3, and only id 1 is checked.
        supportedLanguages.forEachIndexed { index, language ->
            languageChooseList.add(
                LanguageChooseData(
                    id = index,
                    totalSize = supportedLanguages.size,
                    title = language.desc,
                    isChecked = selectedLanguage === language,
                    data = language
                )
            )
        }
        list.addAll(languageChooseList)
        // Replaces the whole list, so switch rows and check marks are rebuilt from the arguments
        // and the current language.
        languageAdapter.setItems(list)
        languageAdapter.notifyDataSetChanged()
    }
}
